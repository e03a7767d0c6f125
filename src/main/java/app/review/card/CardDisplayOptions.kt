/*
 * Replaces the review card state with a copy that differs only in its options string, keeping the
 * card, index and total.
 */
package app.review.card

import app.media.MediaBubbleController
import app.review.state.CardState
import app.review.state.ReviewViewModel

/**
 * Shows the card side in the display mode the user chose for it: the card state takes that media
 * type, and the bubble's media loader, which follows the card state, shows it.
 */
fun MediaBubbleController.updateOptions(options: String) {
    // The cast fails unless viewModel is a ReviewViewModel.
    val state = (viewModel as ReviewViewModel).cardState
    state.value = state.value.let { CardState(it.card, it.currentIndex, it.totalCards, options) }
}
