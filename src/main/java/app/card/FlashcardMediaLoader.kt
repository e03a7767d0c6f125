package app.card

import app.callback.FlashcardMediaLoadCallback
import app.media.MediaBubbleController
import app.review.state.ReviewViewModel
import kotlinx.coroutines.flow.combine

suspend fun MediaBubbleController.loadFlashcardMedia() {
    val reviewViewModel = viewModel as ReviewViewModel
    val frontFlow = reviewViewModel.frontFlow
    val backFlow = reviewViewModel.backFlow
    // Emits again whenever either side changes, after both sides have emitted once.
    combine(
        frontFlow,
        backFlow,
        FlashcardFlagMapper(3, null)
    ).collect(FlashcardMediaLoadCallback(4, this))
}
