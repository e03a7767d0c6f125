/*
 * Fetches the user's ticket list and delivers it to handleTicketListResponse on the main
 * dispatcher; any exception goes to handleTicketListError, which is not given the exception.
 */
package app.support

import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AboutUsFragment.loadUserTickets() {
    try {
        val apiService = ApiClient.createApiService(requireContext())
        val response = apiService.getUserTickets()
        withContext(Dispatchers.Main) {
            handleTicketListResponse(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            handleTicketListError()
        }
    }
}
