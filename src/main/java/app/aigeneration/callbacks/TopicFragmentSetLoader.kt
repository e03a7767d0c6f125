/*
 * Reads a chapter and its card set, then passes both to a topic-set continuation, which
 * withContext runs as its block on the main dispatcher.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicFragmentSetLoader(
    private val fragment: CreateByTopicFragment,
    private val chapterId: Int
) {
    suspend fun load() {
        val chapter = fragment.database.chapterDao.getChapterById(chapterId)
        // A missing chapter skips the set query.
        val cardSet = chapter?.let { fragment.database.cardSetDao.getFlashcardById(it.setId) }
        withContext(Dispatchers.Main, CreateByTopicSetContinuation(fragment, cardSet, chapter))
    }
}
