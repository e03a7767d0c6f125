/*
 * Deletes each non-null file path of the media item through the MediaManager, then deletes the
 * item's database row; any exception is logged and swallowed.
 */
package app.media2

import android.util.Log
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

suspend fun deleteMediaItemCoroutine(
    instance: MediaItem,
    fileManager: MediaManager
) {
    try {
        instance.audioPath?.let { path -> fileManager.deleteFile(path) }
        instance.recordedAudioPath?.let { path -> fileManager.deleteFile(path) }
        instance.imagePath?.let { fileManager.deleteFile(it) }
        instance.capturedImagePath?.let { fileManager.deleteFile(it) }
        instance.videoPath?.let { fileManager.deleteFile(it) }
        instance.capturedVideoPath?.let { fileManager.deleteFile(it) }
        // The row is deleted only when no file deletion threw, since an exception jumps to the
        // catch.
        fileManager.database.mediaItemDao.deleteMediaItem(instance)
    } catch (e: Exception) {
        Log.e("MediaManager", "خطا در حذف آیتم مدیا", e)
    }
}
