/*
 * Collects the view model's categoryEventsFlow, passing each value to a ReviewEventCollector built
 * with this fragment and 4.
 */
package app.game

import com.brinetix.easyhefz.review.view.ReviewFragment
import kotlinx.coroutines.CoroutineScope

class ReviewSettingsCollector(private val fragment: ReviewFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.categoryEventsFlow.collect(ReviewEventCollector(fragment, 4))
    }
}
