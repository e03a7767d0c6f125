/*
 * Saves an edited media item. deleteIfChanged is called for the old and new value of each of the
 * six file paths, and the item is then inserted or updated in the database. An exception at any
 * step is logged and swallowed, so the steps after it never run.
 */
package app.media2

import android.util.Log
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

suspend fun updateMediaItemCoroutine(
    fileManager: MediaManager,
    existingItem: MediaItem,
    updatedItem: MediaItem
) {
    try {
        // Files are handled before the row is written, so a failure here leaves the stored row
        // untouched.
        fileManager.deleteIfChanged(existingItem.audioPath, updatedItem.audioPath)
        fileManager.deleteIfChanged(existingItem.recordedAudioPath, updatedItem.recordedAudioPath)
        fileManager.deleteIfChanged(existingItem.imagePath, updatedItem.imagePath)
        fileManager.deleteIfChanged(existingItem.capturedImagePath, updatedItem.capturedImagePath)
        fileManager.deleteIfChanged(existingItem.videoPath, updatedItem.videoPath)
        fileManager.deleteIfChanged(existingItem.capturedVideoPath, updatedItem.capturedVideoPath)
        // An item with no row yet (id 0: a side of a card being edited that had no media) is inserted.
        if (updatedItem.mediaId == 0) fileManager.database.mediaItemDao.insertMediaItem(updatedItem) else fileManager.database.mediaItemDao.updateMediaItem(updatedItem)
    } catch (e: Exception) {
        Log.e("MediaManager", "خطا در به\u200cروزرسانی آیتم مدیا", e)
    }
}
