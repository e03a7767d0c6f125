/*
 * Saves a flashcard with up to two back-side audio media items taken from a dictionary entry, then
 * reports on the main thread. The card is inserted first because its returned id becomes the
 * cardId of each media row. A pronunciation row and an explanation row are added only when the
 * entry has the matching URL, so a card can end up with zero, one or two media items. After the
 * chapter lookup, FlashcardAddedToChapterAction gets the card and the chapter. Any exception sends
 * it to ShowSaveErrorAction instead.
 */
package app.dictionary

import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.dic.WordDetailFragment
import com.brinetix.easyhefz.dic.data.DictionaryEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBackMediaCoroutine(private val fragment:WordDetailFragment,private val flashcard: Flashcard,private val entry:DictionaryEntry,private val chapterId:Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val flashcardId = fragment.flashcardDao.insertFlashcard(flashcard).toInt()
            // The check is isNullOrEmpty, so a whitespace-only pronunciation URL such as " " still
            // creates a media row.
            if (!entry.pronunciationAudioUrl.isNullOrEmpty()) {
                val newMedia = MediaItem(cardId = flashcardId, side = "back", description = "تلفظ", audioPath = entry.pronunciationAudioUrl)
                fragment.appDatabase.mediaItemDao.insertMediaItem(newMedia)
            }
            // This one uses isNullOrBlank, so a whitespace-only mediaUrl is skipped.
            if (!entry.mediaUrl.isNullOrBlank()) {
                val newMedia = MediaItem(cardId = flashcardId, side = "back", description = "توضیحات صوتی", audioPath = entry.mediaUrl)
                fragment.appDatabase.mediaItemDao.insertMediaItem(newMedia)
            }
            // The chapter is read only after all inserts succeed, and it may be null if no chapter
            // has this id.
            val loadedChapter: Chapter? = fragment.appDatabase.chapterDao.getChapterById(chapterId)
            withContext(Dispatchers.Main) {
                FlashcardAddedToChapterAction(fragment, flashcard, loadedChapter, null).invoke(this, null)
            }
        } catch (e: Exception) {
            // An exception from any step, including the second media insert after the card is
            // saved, leads here.
            withContext(Dispatchers.Main) {
                ShowSaveErrorAction(fragment, e, null).invoke(this, null)
            }
        }
    }
}
