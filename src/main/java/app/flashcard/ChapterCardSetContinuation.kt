@file:JvmName("ChapterCardSetContinuation")

package app.flashcard

import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the selected chapter and then its card set from the database,
// and hands both to the callback on the main thread.
suspend fun AiStudioViewModel.chapterCardSetContinuation(continuation: (Chapter?, CardSet?) -> Unit) {
    // With no chapter selected, chapter 1 is assumed.
    val chapterId = selectedChapterId.value ?: 1
    val chapter = database.chapterDao.getChapterById(chapterId)

    // A missing chapter skips the set lookup, so the callback receives two nulls.
    val currentSet = chapter?.let {
        database.cardSetDao.getFlashcardById(it.setId)
    }

    // Both lookups finish before switching, so the callback runs once with both results.
    withContext(Dispatchers.Main){
        continuation(chapter, currentSet)
    }
}

/** The lookup as the coroutine body that Java callers launch. */
fun body(viewModel: AiStudioViewModel, continuation: (Chapter?, CardSet?) -> Unit): suspend CoroutineScope.() -> Unit = { viewModel.chapterCardSetContinuation(continuation) }
