package app.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.withContext

internal suspend fun BackupCallback.message(text: String, percentage: Int) {
    // Callers on IO can report progress because the update is switched to Main.
    withContext(Dispatchers.Main) {
        updateProgress(percentage, text)
    }
}

internal suspend fun FlowCollector<SharingCommand>.managerInteractive(percentage: Int) {
    // A positive percentage starts sharing. Zero or below stops it, then waits Long.MAX_VALUE
    // before resetting the replay cache.
    if (percentage > 0) {
        emit(SharingCommand.START)
    } else {
        delay(0L)
        emit(SharingCommand.STOP)
        delay(9223372036854775807L)
        emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}

/**
 * The archive is read: its data goes to the backup screen's merge, added to what the database
 * holds, with the backed-up review dates kept.
 */
internal suspend fun BackupCallback.onFinishRestore(metadata: BackupMetadata, mediaPaths: Map<String, String>) {
    fragment.mergeBackup(metadata, mediaPaths, false, true, this)
}
