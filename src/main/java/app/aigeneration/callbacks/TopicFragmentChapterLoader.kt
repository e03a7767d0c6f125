/*
 * Reads a chapter, its card set and its flashcard count, then runs a topic-fragment continuation
 * with them on the main dispatcher.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicFragmentChapterLoader(
    private val fragment: CreateByTopicFragment,
    private val chapterId: Int
) {
    suspend fun load() {
        val chapter = fragment.database.chapterDao.getChapterById(chapterId)
        // A missing chapter skips the set lookup, so both reach the continuation as null.
        val cardSet = chapter?.let { fragment.database.cardSetDao.getFlashcardById(it.setId) }
        val existingCount = fragment.database.flashcardDao.getFlashcardsByChapter(chapterId).size
        withContext(Dispatchers.Main) {
            CreateByTopicCardSetContinuation(fragment, cardSet, chapter, existingCount, null).invokeSuspend(Unit)
        }
    }
}
