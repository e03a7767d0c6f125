/*
 * Feeds each front-flow value to this controller's state collector created with 0.
 */
package app.card

import app.review.card.ReviewCardController

suspend fun ReviewCardController.collectFirstQuery() {
    viewModel.frontFlow.collect(ReviewStateCollector(this, 0))
}
