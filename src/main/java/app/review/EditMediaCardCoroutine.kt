/*
 * Saves edits to one media item. The media manager resolves each of the audio, image and video
 * paths from the new upload URI and the item's current path. The item is then copied with these
 * paths and the other upload fields, and inserted or updated. Success and failure are each
 * reported on the main dispatcher.
 */
package app.review

import app.media2.MediaManager
import app.media2.TemporaryMediaData
import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditMediaCardCoroutine(
    private val dbHolder: MediaItemBinder,
    private val uploadPaths: TemporaryMediaData,
    private val mediaItem: MediaItem,
    private val cardId: Int
) {
    suspend fun edit() {
        val mediaManager: MediaManager = dbHolder.mediaManager
        val db: AppDatabase = dbHolder.database

        try {
            val localAudioPath = mediaManager.resolveFilePath(
                uploadPaths.audioUri,
                mediaItem.audioPath
            )
            val localImagePath = mediaManager.resolveFilePath(
                uploadPaths.imageUri,
                mediaItem.imagePath
            )
            val localVideoPath = mediaManager.resolveFilePath(
                uploadPaths.videoUri,
                mediaItem.videoPath
            )

            // Every field listed comes from the upload data, so a null recorded or captured path
            // there clears the stored one rather than keeping it.
            val updatedMediaItem = mediaItem.copy(
                description = uploadPaths.description,
                audioPath = localAudioPath,
                recordedAudioPath = uploadPaths.recordedAudioPath,
                imagePath = localImagePath,
                capturedImagePath = uploadPaths.capturedImagePath,
                videoPath = localVideoPath,
                capturedVideoPath = uploadPaths.capturedVideoPath
            )

            // A mediaId of 0 marks an item not yet stored, so it is inserted; any other id updates
            // the existing row.
            if (mediaItem.mediaId == 0) {
                db.getSubscriptionDao().insertMediaItem(updatedMediaItem)
            } else {
                db.getSubscriptionDao().updateMediaItem(updatedMediaItem)
            }
            withContext(Dispatchers.Main) {
                NotifyRecordingSaved(dbHolder, cardId)()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                NotifySaveError(dbHolder, e)()
            }
        }
    }
}
