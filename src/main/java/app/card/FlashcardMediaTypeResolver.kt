package app.card

import app.media.MediaBubbleController
import app.review.state.CardState
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries media for one side of the card; newMediaTypes always starts with TEXT, so a card with no
 * media item still offers text only.
 */
suspend fun MediaBubbleController.resolveMediaTypes(isFront: Boolean, flashcard: Flashcard, cardState: CardState) {
    val side = if (isFront) "front" else "back"
    val dao = AppDatabase.getInstance(context).mediaItemDao()
    val mediaItem = dao.getMediaItemsForCard(flashcard.id, side)
    // Uppercased so a stored lowercase type still matches the constants below.
    val currentType = cardState.currentMediaType.uppercase()
    var mediaPath: String? = null
    val newMediaTypes = arrayListOf("TEXT")
    if (mediaItem != null) {
        // Each kind prefers the imported file over the captured or recorded one; at most one entry
        // per kind is added.
        if (isFileValid(mediaItem.videoPath)) {
            newMediaTypes.add("VIDEO")
            // A path is kept only for the kind already selected, so mediaPath stays null when that
            // kind has no valid file.
            if (currentType == "VIDEO") mediaPath = mediaItem.videoPath
        } else if (isFileValid(mediaItem.capturedVideoPath)) {
            newMediaTypes.add("VIDEO")
            if (currentType == "VIDEO") mediaPath = mediaItem.capturedVideoPath
        }
        if (isFileValid(mediaItem.imagePath)) {
            newMediaTypes.add("IMAGE")
            if (currentType == "IMAGE") mediaPath = mediaItem.imagePath
        } else if (isFileValid(mediaItem.capturedImagePath)) {
            newMediaTypes.add("IMAGE")
            if (currentType == "IMAGE") mediaPath = mediaItem.capturedImagePath
        }
        if (isFileValid(mediaItem.audioPath)) {
            newMediaTypes.add("AUDIO")
            if (currentType == "AUDIO") mediaPath = mediaItem.audioPath
        } else if (isFileValid(mediaItem.recordedAudioPath)) {
            newMediaTypes.add("AUDIO")
            if (currentType == "AUDIO") mediaPath = mediaItem.recordedAudioPath
        }
    }
    // The database lookup runs on the caller's dispatcher; only the view update is moved to Main.
    withContext(Dispatchers.Main) {
        // Apply the resolved media on the main thread
        updateMediaView(currentType, mediaPath, isFront, newMediaTypes)
    }
}
