package app.backup

import com.brinetix.easyhefz.drawer.backup.BackupFragment
import kotlin.jvm.internal.Ref

// Hands the loaded backup data and the chosen options to the fragment's merge step.
class BackupDispatchCoroutine(
        private val fragment: BackupFragment,
        private val dataHolder: Ref.ObjectRef<BackupMetadata>,
        private val options: Map<String, Boolean>,
        private val withMedia: Boolean,
        private val replace: Boolean,
        private val onProgress: BackupCallback
) {
        suspend fun run() {
                // The holder must already be filled by the load step; a null element throws here.
                fragment.mergeBackup(dataHolder.element!!, options, withMedia, replace, onProgress)
        }
}
