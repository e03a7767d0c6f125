/*
 * For each side in entries, merges the temporary data with the item stored for that card and side,
 * then writes the result. Inserts finish inside syncAll. Updates are launched on the media
 * manager's scope with the IO dispatcher, so syncAll can return before they complete.
 */
package app.review

import app.media2.TemporaryMediaData
import app.media2.UpdateMediaItemCoroutine
import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the temporary media data of each side to the database, inserting new
 * media items and updating existing ones.
 */
class MediaItemSyncer2(
    private val entries: Map<String, TemporaryMediaData>,
    private val dbHolder: MediaItemBinder,
    private val cardId: Int
) {
    suspend fun syncAll() {
        val db = dbHolder.database
        val mediaManager = dbHolder.mediaManager

        for ((side, data) in entries) {
            val existing = db.getSubscriptionDao().fetchSingleMediaItem(cardId, side)

            // URI-based paths are resolved with the existing path passed as a fallback. The
            // recorded and captured paths instead keep the existing value when the upload's value
            // is null. For example, a null recordedAudioPath with a stored one keeps the stored
            // one.
            val localPath = mediaManager.resolveFilePath(
                data.audioUri,
                existing?.audioPath
            )
            val localRecordPath = data.recordedAudioPath ?: existing?.recordedAudioPath
            val localCapturedImgPath = mediaManager.resolveFilePath(
                data.imageUri,
                existing?.imagePath
            )
            val localCapturedImgAbs = data.capturedImagePath ?: existing?.capturedImagePath
            val localCapturedVideoPath = mediaManager.resolveFilePath(
                data.videoUri,
                existing?.videoPath
            )
            val localCapturedVideoAbs = data.capturedVideoPath ?: existing?.capturedVideoPath

            // mediaId falls back to 0 when nothing is stored, which later selects the insert
            // branch.
            val updatedItem = MediaItem(
                mediaId = existing?.mediaId ?: 0,
                cardId = cardId,
                side = side,
                description = data.description,
                audioPath = localPath,
                recordedAudioPath = localRecordPath,
                imagePath = localCapturedImgPath,
                capturedImagePath = localCapturedImgAbs,
                videoPath = localCapturedVideoPath,
                capturedVideoPath = localCapturedVideoAbs
            )

            // Sides without any media are not stored.
            if (updatedItem.audioPath == null &&
                updatedItem.recordedAudioPath == null &&
                updatedItem.imagePath == null &&
                updatedItem.capturedImagePath == null &&
                updatedItem.videoPath == null &&
                updatedItem.capturedVideoPath == null
            ) {
                continue
            }

            if (updatedItem.mediaId == 0) {
                db.getSubscriptionDao().insertMediaItem(updatedItem)
            } else {
                // existing cannot be null here, because a nonzero mediaId can only come from it.
                val oldItem = existing!!
                // The update runs detached and receives both the old and new items. Its failures
                // are not seen by syncAll.
                mediaManager.scope.launch(Dispatchers.IO) {
                    UpdateMediaItemCoroutine(mediaManager, oldItem, updatedItem)()
                }
            }
        }
    }
}
