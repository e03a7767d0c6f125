/*
 * Rewrites the six media paths of each backed-up item to their restored locations, then runs
 * backupRunCoroutine inside one Room transaction so its writes commit or roll back together.
 */
package app.backup

import androidx.room.withTransaction
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.drawer.backup.BackupFragment
import java.io.File

internal suspend fun BackupFragment.mediaPathRemapCoroutine(
    dbHelper: BackupMetadata,
    pathMap: Map<String, String>,
    isFullMode: Boolean,
    uri: Boolean,
    callback: BackupCallback,
) {
    // Matches on the file name only: with pathMap {"a.mp3" -> "/new/a.mp3"}, "/old/x/a.mp3"
    // becomes "/new/a.mp3", while a name with no entry keeps its old path.
    fun remapPath(oldPath: String?): String? {
        val fileName = File(oldPath ?: "").name
        return pathMap[fileName] ?: oldPath
    }

    val fixedMediaItems: List<MediaItem> =
        dbHelper.mediaItems.map { item ->
            item.copy(
                audioPath = remapPath(item.audioPath),
                recordedAudioPath = remapPath(item.recordedAudioPath),
                imagePath = remapPath(item.imagePath),
                capturedImagePath = remapPath(item.capturedImagePath),
                videoPath = remapPath(item.videoPath),
                capturedVideoPath = remapPath(item.capturedVideoPath),
            )
        }

    // اجرای آپدیت‌ها و حذف داخل یک تراکنش Room

    db.withTransaction {
            backupRunCoroutine(isFullMode, dbHelper, ArrayList(fixedMediaItems), uri, callback)
    }
}
