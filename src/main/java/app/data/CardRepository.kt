/*
 * Stores new cards for the add-card flow. addCard inserts the card first so its generated id
 * exists, then one media row per side that has something to keep, then calls onCardAdded.
 * copyToFiles decides whether a picked uri is kept as a path or copied into the app's files
 * directory. processReviewCards hands the card list to CardMediaFlags, with a MediaItemBinder
 * built over the same database.
 */
package app.data

import android.app.Application
import android.content.Context
import android.net.Uri
import app.media2.TemporaryMediaData
import app.review.CardMediaFlags
import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's add-card store: a new card goes into the chosen chapter with the media of each
 * side (the add-card form's map, keyed "front"/"back"); picked content is copied into app storage.
 * onCardAdded runs after the card and its media are stored (the home list reloads).
 */
class CardRepository(
    private val context: Context,
    @JvmField val database: AppDatabase,
    @JvmField val scope: CoroutineScope,
    private val onCardAdded: () -> Unit,
) {
    suspend fun addCard(front: String, translation: String, chapterId: Int, media: Map<String, TemporaryMediaData>): Int {
        val card = Flashcard(chapterId = chapterId, englishWord = front, translation = translation, addedDate = Flashcard.getCurrentDate())
        // The DAO returns the new row id as a Long; converted to Int, it links every media row to
        // this card.
        val cardId = database.flashcardDao.insertFlashcard(card).toInt()
        // Each map entry becomes at most one row, and the map key is used as the side name.
        for ((side, data) in media) {
            // Content uris are copied here, before the emptiness check below, so that check sees
            // file paths rather than uris.
            val item = MediaItem(
                cardId = cardId,
                side = side,
                description = data.description,
                audioPath = copyToFiles(data.audioUri),
                recordedAudioPath = data.recordedAudioPath,
                imagePath = copyToFiles(data.imageUri),
                capturedImagePath = data.capturedImagePath,
                videoPath = copyToFiles(data.videoUri),
                capturedVideoPath = data.capturedVideoPath,
            )
            // A side without a note or any media gets no row.
            if (item.description.isNullOrBlank() && item.audioPath == null && item.recordedAudioPath == null && item.imagePath == null &&
                item.capturedImagePath == null && item.videoPath == null && item.capturedVideoPath == null
            ) continue
            database.mediaItemDao.insertMediaItem(item)
        }
        // Called only after every insert has finished; an exception from the DAO or from a copy
        // skips it.
        onCardAdded()
        return cardId
    }

    /** The home list's rows: each card with the sides that hold media marked (CardMediaFlags). */
    suspend fun processReviewCards(cards: List<Flashcard>): List<Flashcard> =
        CardMediaFlags(cards, MediaItemBinder(context.applicationContext as Application, database, null, null, null, null, null)).compute()

    /** File uris are used in place; content uris are copied into the app's files. */
    private fun copyToFiles(uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == "file") return uri.path
        val file = File(context.filesDir, "media_${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "file"}")
        // use closes both streams even when the copy throws.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }
}
