/*
 * Sends a support message through the API service, showing the response on the main thread or
 * passing any failure to handleSendError there.
 */
package app.support

import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.api.models.UserMessageDto
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendSupportMessageCoroutine(fragment: TicketDetailFragment, dto: UserMessageDto) {
    // An exception thrown by showSupportResponse is caught here too and also reaches
    // handleSendError.
    try {
        val response = ApiClient.createApiService(fragment.requireContext()).sendSupportMessage(dto)
        withContext(Dispatchers.Main) {
            fragment.showSupportResponse(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            fragment.handleSendError(e)
        }
    }
}
