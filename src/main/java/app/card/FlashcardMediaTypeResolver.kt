/*
 * Works out which media kinds a card side offers and which file path matches the kind now shown.
 * It loads the side's media item from the database and, for each kind, checks the primary path
 * before its captured or recorded fallback. The kinds found and the chosen path then go to a
 * preview binder on the main thread.
 */
package app.card

import android.content.Context
import app.media.MediaBubbleController
import app.review.state.CardState
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun MediaBubbleController.resolveMediaTypes(isFront: Boolean, flashcard: Flashcard, cardState: CardState) {
    val side = if (isFront) "front" else "back"
    val dao = AppDatabase.getInstance(context as Context).mediaItemDao
    val mediaItem = dao.getMediaItemsForCard(flashcard.id, side)
    // Uppercased so a stored value such as "video" still matches the constants below.
    val currentType = cardState.currentMediaType.uppercase()
    // Stays null when the current type is TEXT, its file is missing, or the side has no media
    // item.
    var mediaPath: String? = null
    // TEXT is always offered; e.g. a side with only an image file yields [TEXT, IMAGE], in VIDEO,
    // IMAGE, AUDIO order.
    val newMediaTypes = arrayListOf("TEXT")
    if (mediaItem != null) {
        // The fallback path is only checked when the primary file is missing, so each kind appears
        // at most once.
        if (MediaBubbleController.fileExists(this, mediaItem.videoPath)) {
            newMediaTypes.add("VIDEO")
            if (currentType == "VIDEO") mediaPath = mediaItem.videoPath
        } else if (MediaBubbleController.fileExists(this, mediaItem.capturedVideoPath)) {
            newMediaTypes.add("VIDEO")
            if (currentType == "VIDEO") mediaPath = mediaItem.capturedVideoPath
        }
        if (MediaBubbleController.fileExists(this, mediaItem.imagePath)) {
            newMediaTypes.add("IMAGE")
            if (currentType == "IMAGE") mediaPath = mediaItem.imagePath
        } else if (MediaBubbleController.fileExists(this, mediaItem.capturedImagePath)) {
            newMediaTypes.add("IMAGE")
            if (currentType == "IMAGE") mediaPath = mediaItem.capturedImagePath
        }
        if (MediaBubbleController.fileExists(this, mediaItem.audioPath)) {
            newMediaTypes.add("AUDIO")
            if (currentType == "AUDIO") mediaPath = mediaItem.audioPath
        } else if (MediaBubbleController.fileExists(this, mediaItem.recordedAudioPath)) {
            newMediaTypes.add("AUDIO")
            if (currentType == "AUDIO") mediaPath = mediaItem.recordedAudioPath
        }
    }
    withContext(Dispatchers.Main) {
        // Apply the resolved media on the main thread
        MediaPreviewBinder(this@resolveMediaTypes, currentType, Ref.ObjectRef<String?>().also { it.element = mediaPath }, isFront, newMediaTypes, null).invokeSuspend(Unit)
    }
}
