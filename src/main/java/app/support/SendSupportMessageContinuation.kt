/*
 * Posts a support message through the API client, then reports the response to the fragment on the
 * main dispatcher.
 */
package app.support

import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.api.models.UserMessageDto
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AboutUsFragment.sendSupportMessage(supportRequest: UserMessageDto) {
    try {
        val apiService = ApiClient.createApiService(requireContext())
        val response = apiService.sendSupportMessage(supportRequest)
        withContext(Dispatchers.Main) {
            handleSendMessageResponse(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            handleSendMessageError()
        }
    }
}
