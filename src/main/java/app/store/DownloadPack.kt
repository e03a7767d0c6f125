/*
 * Downloads a purchased pack through the repository, showing progress from zero, then imports it
 * when the download succeeds. A failed result or a thrown exception both set an error state and
 * refresh the list.
 */
package app.store

import android.util.Log
import com.brinetix.easyhefz.api.models.StoreItemDto

internal suspend fun GalbeTraViewModel.downloadPack(item: StoreItemDto) {
    _state.value = GalbeTraUiState.DownloadProgress(0)
    // Adds this item to the set shown as downloading. Any id that is also in the ready-to-import
    // set is removed from this set, including item.id.
    _purchasingIds.value = (_purchasingIds.value ?: emptySet()).toMutableSet().apply {
        add(item.id)
        _importingIds.value?.let { removeAll(it) }
    }

    try {
        val result = repository.downloadPack(
            application.applicationContext,
            item.downloadUrl,
            item.name,
            item.id,
            ProgressCallback(this, 1)
        )
        
        result.onSuccess {
            _state.value = GalbeTraUiState.Idle
            importItem(item)
        }.onFailure { exception ->
            Log.e("GalbeTraViewModel", "Download failed", exception)
            _state.value = GalbeTraUiState.ErrorEvent(exception.message ?: "خطا در دانلود")
            refresh()
        }
    } catch (e: Exception) {
        _state.value = GalbeTraUiState.ErrorEvent(e.message ?: "خطای ناشناخته در دانلود")
        refresh()
    }
}
