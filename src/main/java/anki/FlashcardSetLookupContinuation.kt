/*
 * Looks up the flashcard's chapter, then the set through the chapter's setId. If the chapter is
 * missing, the set is null too. Both values, possibly null, go to SelectionToastCoroutine on the
 * main thread.
 */
package anki

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun lookupFlashcardSet(libraryFragment: LibraryFragment, flashcard: Flashcard){
    val chapter = libraryFragment.database.chapterDao.getChapterById(flashcard.chapterId)
    val set = if (chapter != null) {
        libraryFragment.database.cardSetDao.getFlashcardById(chapter.setId)
    } else {
        null
    }
    withContext(Dispatchers.Main) {
        SelectionToastCoroutine(set, chapter, libraryFragment, null).invoke(this, null)
    }
}
