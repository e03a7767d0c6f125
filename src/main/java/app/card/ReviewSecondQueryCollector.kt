package app.card

import app.review.card.ReviewCardController
import app.review.state.ReviewViewModel

suspend fun ReviewCardController.collectSecondQuery() {
    // Index 1 tells the shared collector this is the back query.
    (viewModel as ReviewViewModel).frontSideFlow.collect(ReviewStateCollector(this, 1))
}
