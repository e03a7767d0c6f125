/*
 * Feeds each back-flow value to this controller's state collector created with 1.
 */
package app.card

import app.review.card.ReviewCardController

suspend fun ReviewCardController.collectSecondQuery() {
    viewModel.backFlow.collect(ReviewStateCollector(this, 1))
}
