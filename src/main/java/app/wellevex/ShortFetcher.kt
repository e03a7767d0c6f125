/*
 * Asks aiService for a short answer for surah and input and routes the result into view-model
 * state. Success sets answerText, code 401 sets needsLogin, and code 403 puts the message in
 * warning.
 */
package app.wellevex

import android.util.Log
import app.aianalysis.ShortError
import app.aianalysis.ShortSuccess

suspend fun ShortFetcher(
    viewModel: WelleVexViewModel,
    surah: String,
    input: String
) {
    when (val response = viewModel.aiService.fetchShort(surah, input)) {
        is ShortSuccess -> viewModel.answerText.value = response.answer
        is ShortError -> when (response.code) {
            401 -> viewModel.needsLogin.value = true
            else -> {
                when (response.code) {
                    403 -> {
                        viewModel.warning.value = response.message
                    }
                    else -> {
                        // Any other error code leaves view-model state unchanged and is only
                        // logged.
                        Log.e("WelleVexViewModel", "Error fetching short for comprehensive: ${response.message}")
                    }
                }
            }
        }
    }
}
