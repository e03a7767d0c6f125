/*
 * Feeds each event-flow value to this controller's state collector created with 2.
 */
package app.card

import app.review.card.ReviewCardController

suspend fun ReviewCardController.collectThirdQuery() {
    viewModel.eventFlow.collect(ReviewStateCollector(this, 2))
}
