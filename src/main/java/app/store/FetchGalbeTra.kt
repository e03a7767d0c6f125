package app.store

import android.util.Log
import androidx.lifecycle.viewModelScope
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.launch

/**
 * Sets the loading flag but clears it only on failure; on success the sync launched below clears
 * it, so if the state is not Idle the flag stays set.
 */
internal suspend fun GalbeTraViewModel.fetchGalbeTra() {
    _isLoading.value = true
    
    val currentFilter = filter.value
    // "All" means no category filter, so null is passed to the repository.
    val categoryFilter = if (currentFilter == "All") null else currentFilter

    val result = repository.getMyPurchasedItems(categoryFilter)
    result.onSuccess { items ->
        _items.value = items
        // Download status is synced only while no download or error is shown
        if (state.value is GalbeTraUiState.Idle) {
            viewModelScope.launch {
                syncDownloadStatus(items)
            }
        }
    }.onFailure { e ->
        Log.e("GalbeTraViewModel", "Error fetching my packs", e)
        // Network failures get a connection hint, other errors show their message
        if (e is UnknownHostException || e is ConnectException) {
            _errorMessage.value = "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."
        } else {
            _errorMessage.value = "خطا در دریافت بسته‌های خریداری شده: ${e.message}"
        }
        _isLoading.value = false
    }
}
