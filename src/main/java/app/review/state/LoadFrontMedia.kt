/*
 * Fetches a card's front media, skipping the query when the card is null, then runs
 * LoadMediaCoroutine with that result and the card on the main dispatcher.
 */
package app.review.state

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadFrontMedia(card: Flashcard?, viewModel: ReviewViewModel) {
    val mediaItem = if (card == null) {
        null
    } else {
        viewModel.database.mediaItemDao().getMediaItemsForCard(card.id, "front")
    }
    withContext(Dispatchers.Main) {
        LoadMediaCoroutine(viewModel, mediaItem, card)
            .run()
    }
}
