/*
 * Passes each ViewModel state to fragment.updateState. With collectLatest, a newer state cancels
 * the handling of the previous one if that handling is still suspended.
 */
package app.subscription

import com.brinetix.easyhefz.drawer.subscription.PurchaseSubscriptionFragment
import kotlinx.coroutines.flow.collectLatest

internal class ViewModelStateCollector(private val fragment: PurchaseSubscriptionFragment) {

    suspend fun collect() {
        // وضعیت‌های ViewModel
        fragment.viewModel.state.collectLatest { state ->
            fragment.updateState(state)
        }
    }
}
