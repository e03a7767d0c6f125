package app.game

import com.brinetix.easyhefz.review.view.ReviewFragment

/**
 * Collects the review view model's events into a [ReviewEventCollector].
 */
suspend fun reviewObserverJob(fragment: ReviewFragment) {
    // Tag 1 marks the collector as handling one-off events.
    fragment.viewModel.advanceEventsFlow.collect(ReviewEventCollector(fragment, 1))
}
