/*
 * Marks the profile as refreshing, has alarmHelper fetch the profile, and turns any failure into a
 * user-facing error message.
 */
package app.profile

import android.util.Log
import java.net.ConnectException
import java.net.UnknownHostException

internal class RefreshProfileCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        this@RefreshProfileCoroutine.viewModel.isRefreshing.value = true
        try {
            this@RefreshProfileCoroutine.viewModel.alarmHelper.fetchProfile()
        } catch (e: Exception) {
            // Unknown-host and connect failures get the connectivity message; every other
            // exception gets the generic retry message.
            this@RefreshProfileCoroutine.viewModel.errorMessage.value = if (e is UnknownHostException || e is ConnectException) {
                "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."
            } else {
                "خطا در دریافت اطلاعات. لطفا دوباره تلاش کنید."
            }
            Log.e("ProfileViewModel", "Error refreshing profile", e)
        } finally {
            // Runs on success and failure so the refresh indicator clears either way.
            this@RefreshProfileCoroutine.viewModel.isRefreshing.value = false
        }
    }
}
