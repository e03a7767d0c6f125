/*
 * Applies a parsed backup: an optional fetchAllEntities step, then importBackupEntities with the
 * metadata and media items, whose progress messages reach the callback.
 */
package app.backup

import android.util.Log
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.drawer.backup.BackupFragment

internal suspend fun BackupFragment.backupRunCoroutine(
    isFullMode: Boolean,
    dbHelper: BackupMetadata,
    rootProgFile: ArrayList<MediaItem>,
    uri: Boolean,
    callback: BackupCallback
) {
    // Only a false isFullMode runs fetchAllEntities before the import; true just logs.
    if (!isFullMode) {
        Log.w(logTag, "کاربر حالت جایگزینی کامل را انتخاب کرد. پاک کردن کل دیتابیس...")
        fetchAllEntities()
    } else {
        Log.i(logTag, "کاربر حالت اضافه کردن (امن) را انتخاب کرد.")
    }

    importBackupEntities(dbHelper, rootProgFile, uri) { msg, prog ->
        callback.message(msg, prog)
    }
}
