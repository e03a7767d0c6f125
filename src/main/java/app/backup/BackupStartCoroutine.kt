/*
 * Builds a BackupCallback tied to this fragment and runs RestoreBackupJob on the IO dispatcher,
 * suspending the caller until its run returns.
 */
package app.backup

import android.net.Uri
import com.brinetix.easyhefz.drawer.backup.BackupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BackupFragment.backupStartCoroutine(uri: Uri) {
    val callback =
        BackupCallback(
            requireContext(),
            this,
        )

    withContext(Dispatchers.IO) {
        RestoreBackupJob(this@backupStartCoroutine, uri, callback).run()
    }
}
