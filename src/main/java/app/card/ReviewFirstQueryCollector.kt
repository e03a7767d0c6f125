package app.card

import app.review.card.ReviewCardController
import app.review.state.ReviewViewModel

suspend fun ReviewCardController.collectFirstQuery() {
    // Index 0 tells the shared collector this is the front query.
    (viewModel as ReviewViewModel).cardStateFlow.collect(ReviewStateCollector(this, 0))
}
