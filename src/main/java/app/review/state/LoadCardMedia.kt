/*
 * Looks up the media items for the front or back of a card, or uses null when there is no card,
 * then passes them to SuggestedWordsViewModel on the main dispatcher.
 */
package app.review.state

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadCardMedia(isFront: Boolean, card: Flashcard?, viewModel: ReviewViewModel) {
    val str = if (isFront) "front" else "back"
    val mediaItem = if (card == null) {
        null
    } else {
        viewModel.database.mediaItemDao().getMediaItemsForCard(card.id, str)
    }
    withContext(Dispatchers.Main) {
        SuggestedWordsViewModel(viewModel, mediaItem, isFront)
    }
}
