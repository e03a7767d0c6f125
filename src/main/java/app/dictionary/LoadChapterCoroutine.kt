/*
 * Inserts a flashcard, reads the chapter by chapterId, and shows WordAddedToChapterAction with the
 * caller's text on the main thread. Unlike the media-saving variants, it creates no media item.
 */
package app.dictionary

import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.dic.WordDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadChapterCoroutine(private val chapterId:Int, private val flashcard:Flashcard,private val fragment:WordDetailFragment,private val text:String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The returned id is discarded, because nothing else here is linked to the card.
            fragment.flashcardDao.insertFlashcard(flashcard)
            val loadedChapter: Chapter? = fragment.appDatabase.chapterDao.getChapterById(chapterId)
            withContext(Dispatchers.Main) {
                WordAddedToChapterAction(fragment, text, loadedChapter, null).invoke(this, null)
            }
        } catch (e: Exception) {
            // Any failure of the insert or the lookup is reported through WordSaveErrorAction on
            // the main thread.
            withContext(Dispatchers.Main) {
                WordSaveErrorAction(fragment, e, null).invoke(this, null)
            }
        }
    }
}
