/*
 * Collects the view model's advanceEventsFlow, passing each value to a ReviewEventCollector built
 * with this fragment and 3.
 */
package app.game

import com.brinetix.easyhefz.review.view.ReviewFragment
import kotlinx.coroutines.CoroutineScope

class ReviewEventCollector2(private val fragment: ReviewFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.advanceEventsFlow.collect(ReviewEventCollector(fragment, 3))
    }
}
