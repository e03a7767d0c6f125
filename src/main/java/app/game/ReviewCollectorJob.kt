package app.game

import com.brinetix.easyhefz.review.view.ReviewFragment

/**
 * Collects the review view model's UI state into a [ReviewEventCollector].
 */
suspend fun reviewCollectorJob(fragment: ReviewFragment) {
    // Tag 0 marks the collector as handling UI state.
    fragment.viewModel.uiState.collect(ReviewEventCollector(fragment, 0))
}
