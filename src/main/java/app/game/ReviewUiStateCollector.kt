/*
 * Collects the view model's uiState flow, passing each value to a ReviewEventCollector built with
 * this fragment and 2.
 */
package app.game

import com.brinetix.easyhefz.review.view.ReviewFragment
import kotlinx.coroutines.CoroutineScope

class ReviewUiStateCollector(private val fragment: ReviewFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collect(ReviewEventCollector(fragment, 2))
    }
}
