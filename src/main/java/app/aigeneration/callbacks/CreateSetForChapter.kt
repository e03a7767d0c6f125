/*
 * Loads a chapter by id and then its card set, each on the IO dispatcher, and passes the set's
 * category and the chapter's name to updateSetButtonText.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateSetForChapter(
    private val speech: CreatedBySpeach,
    private val chapterId: Int
) {
    suspend fun run() {
        val chapter = withContext(Dispatchers.IO) {
                ChapterLoader(speech,chapterId).load()
            }
        // The card set is fetched only when the chapter exists; otherwise both category and name
        // arrive as null.
        val set = if (chapter != null) { withContext(Dispatchers.IO) {
            speech.fetchCardSetForChapterSecond(chapter)
        } } else null

        CreatedBySpeach.updateSetButtonText(speech, set?.category , chapter?.name , 0)
    }
}
