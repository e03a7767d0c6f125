package app.card

import app.review.card.ReviewCardController
import app.review.state.ReviewViewModel

suspend fun ReviewCardController.collectThirdQuery() {
    // Index 2 tells the shared collector this is the event query.
    (viewModel as ReviewViewModel).colorEventsFlow.collect(ReviewStateCollector(this, 2))
}
