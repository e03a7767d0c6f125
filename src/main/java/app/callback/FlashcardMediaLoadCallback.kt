/*
 * Collects review pairs from a flow and hands each pair's front-side flag, its card and the whole
 * state to the target controller's resolveMediaTypes.
 */
package app.callback

import app.card.resolveMediaTypes
import app.media.MediaBubbleController
import app.review.state.CardState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each (card state, front side shown) pair of the review card and resolves the media of the
 * shown side; with no card nothing is loaded.
 */
class FlashcardMediaLoadCallback(val kind: Int, val target: Any) : FlowCollector<Pair<CardState, Boolean>> {
    override suspend fun emit(value: Pair<CardState, Boolean>) {
        // A missing card ends only this emission; collection goes on and the next pair is tried.
        // Once a card arrives, target must be a MediaBubbleController or the cast throws.
        val card = value.first.card ?: return
        (target as MediaBubbleController).resolveMediaTypes(value.second, card, value.first)
    }
}
