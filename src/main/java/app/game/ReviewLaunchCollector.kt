/*
 * Suspends while starting a ReviewLaunchCoroutine each time the fragment's view lifecycle reaches
 * STARTED, cancelling it below STARTED, and returns once that lifecycle is destroyed.
 */
package app.game

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brinetix.easyhefz.review.view.ReviewFragment
import kotlinx.coroutines.CoroutineScope

class ReviewLaunchCollector(private val fragment: ReviewFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ReviewLaunchCoroutine(fragment))
    }
}
