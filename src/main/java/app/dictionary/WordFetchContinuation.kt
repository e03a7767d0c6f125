/*
 * Loads details for englishWord from the API inside the view model's scope, raising the loading
 * flag and clearing the detail list first. A 404 and other error codes are only logged, any
 * exception is logged as a network error, and the flag is lowered in every case.
 */
package app.dictionary

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun WordDetailViewModel.fetchWord(extra: Int?) {
    viewModelScope.launch {
        // postValue is used because the coroutine may not be on the main thread.
        _flagLiveData.postValue(true)
        _detailLiveData.postValue(emptyList<Any>())
        try {
            val response = apiService.getWord(englishWord, extra)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Non-null bodies are rejected and reported as a network error.
                    throw ClassCastException()
                }
            } else if (response.code() == 404) {
                Log.w("DictionaryViewModel", "Word not found on server: $englishWord")
            } else {
                Log.w("DictionaryViewModel", "Server error: ${response.code()}")
            }
        } catch (e: Exception) {
            Log.e("DictionaryViewModel", "Network error fetching word", e)
        } finally {
            // Runs after success, an error code or an exception, so the loading flag never stays
            // true.
            _flagLiveData.postValue(false)
        }
    }
}
