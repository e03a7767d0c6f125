/*
 * Collects the view model's cardStateFlow, passing each value to a ReviewEventCollector built with
 * this fragment and 5.
 */
package app.game

import com.brinetix.easyhefz.review.view.ReviewFragment
import kotlinx.coroutines.CoroutineScope

class ReviewProgressCollector(private val fragment: ReviewFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.cardStateFlow.collect(ReviewEventCollector(fragment, 5))
    }
}
