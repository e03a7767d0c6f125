/*
 * Combines the review view model's card state flow with its front-side flag flow into pairs, then
 * collects each pair with a load callback bound to this controller.
 */
package app.card

import app.callback.FlashcardMediaLoadCallback
import app.media.MediaBubbleController
import app.review.state.CardState
import app.review.state.ReviewViewModel
import kotlinx.coroutines.flow.combine

suspend fun MediaBubbleController.loadFlashcardMedia() {
    // Throws if the controller's view model is not a ReviewViewModel.
    val reviewViewModel = viewModel as ReviewViewModel
    val frontFlow = reviewViewModel.cardStateFlow
    val backFlow = reviewViewModel.frontSideFlow
    combine(
        frontFlow,
        backFlow,
        // The Java mapper is a compiled suspend lambda of two arguments.
        @Suppress("UNCHECKED_CAST")
        (FlashcardFlagMapper(3, null) as suspend (CardState, Boolean) -> Pair<CardState, Boolean>)
    ).collect(FlashcardMediaLoadCallback(4, this))
}
