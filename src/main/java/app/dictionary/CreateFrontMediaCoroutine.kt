/*
 * Saves a new flashcard together with a front-side video media item and then reports the outcome
 * on the main thread. The card is inserted first so that its returned id can become the media
 * item's cardId. The chapter is then read by chapterId and handed to ChapterAddedNotice. If any of
 * these steps throws, SaveErrorNotice receives the exception instead.
 */
package app.dictionary

import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.dic.WordDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateFrontMediaCoroutine(private val chapterId: Int, private val flashcard: Flashcard, private val fragment: WordDetailFragment, private val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The insert must come before the media row. The id it returns, converted with toInt,
            // is the only link between the card and its media.
            val flashcardId = fragment.flashcardDao.insertFlashcard(flashcard).toInt()
            // The caller's text is stored as the video path.
            val newMedia = MediaItem(cardId = flashcardId, side = "front", description = "کلیپ فیلم", videoPath = text)
            fragment.appDatabase.mediaItemDao.insertMediaItem(newMedia)
            val loadedChapter: Chapter? = fragment.appDatabase.chapterDao.getChapterById(chapterId)
            withContext(Dispatchers.Main) {
                ChapterAddedNotice(fragment, loadedChapter, null).invoke(this, null)
            }
        } catch (e: Exception) {
            // Every exception thrown by the inserts or the chapter lookup ends here, and the error
            // notice is switched to the main thread like the success path.
            withContext(Dispatchers.Main) {
                SaveErrorNotice(fragment, e, null).invoke(this, null)
            }
        }
    }
}
