/*
 * Follows a DownloadManager download that is already running, found by its id, without starting a
 * new one, and imports the pack once it finishes. A failed result or a thrown exception both set
 * an error state and refresh the list.
 */
package app.store

import android.util.Log
import com.brinetix.easyhefz.api.models.StoreItemDto

internal suspend fun GalbeTraViewModel.monitorDownload(downloadId: Long, item: StoreItemDto) {
    _state.value = GalbeTraUiState.DownloadProgress(0)
    
    try {
        val result = repository.monitorDownloadProgress(
            application.applicationContext,
            downloadId,
            item.name,
            ProgressCallback(this, 0)
        )
        
        result.onSuccess {
            _state.value = GalbeTraUiState.Idle
            importItem(item)
        }.onFailure { exception ->
            Log.e("GalbeTraViewModel", "Monitoring failed", exception)
            _state.value = GalbeTraUiState.ErrorEvent(exception.message ?: "خطا در مانیتورینگ دانلود")
            refresh()
        }
    } catch (e: Exception) {
        _state.value = GalbeTraUiState.ErrorEvent(e.message ?: "خطای ناشناخته در مانیتورینگ")
        refresh()
    }
}
