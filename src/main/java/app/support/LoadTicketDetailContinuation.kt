/*
 * Fetches one ticket's detail and passes the response, or any exception thrown while fetching, to
 * the fragment's handlers on the main dispatcher.
 */
package app.support

import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketDetailFragment.loadTicketDetail(ticketIdentifier: String) {
    try {
        val apiService = ApiClient.createApiService(requireContext())
        // A null ticketNumber throws here and reaches handleTicketDetailError.
        val apiTicketNumber = ticketNumber!!
        val response = apiService.getTicketDetail(apiTicketNumber, ticketIdentifier)
        withContext(Dispatchers.Main) {
            handleTicketDetailResponse(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            handleTicketDetailError(e)
        }
    }
}
