/*
 * Collects the ViewModel state only while the fragment's view lifecycle is at least STARTED,
 * pausing below it and stopping when the view is destroyed.
 */
package app.subscription

import androidx.lifecycle.whenStarted
import com.brinetix.easyhefz.drawer.subscription.PurchaseSubscriptionFragment

internal class FragmentStateCollector(private val fragment: PurchaseSubscriptionFragment) {

    suspend fun collect() {
        fragment.viewLifecycleOwner.whenStarted {
            ViewModelStateCollector(fragment).collect()
        }
    }
}
