/*
 * Exports pendingItems to uri on the IO dispatcher, clearing them only once run returns; with none
 * pending it does nothing.
 */
package app.backup

import android.net.Uri
import com.brinetix.easyhefz.drawer.backup.BackupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BackupFragment.backupUriCoroutine(uri: Uri) {
    val items = pendingItems ?: return
    withContext(Dispatchers.IO) {
        BackupExportCoroutine(this@backupUriCoroutine, items, uri).run()
    }
    pendingItems = null
}
