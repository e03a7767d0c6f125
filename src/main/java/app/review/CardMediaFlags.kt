/*
 * Returns copies of the given flashcards with hasFrontMedia and hasBackMedia set from the media
 * items stored for them. Media items are fetched in chunks and grouped by card id. Each card is
 * copied before its flags are set, so this method does not change the input objects, and the
 * result keeps the input order.
 */
package app.review

import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

class CardMediaFlags(
    private val cards: List<Flashcard>,
    private val dbHolder: MediaItemBinder
) {
    suspend fun compute(): List<Flashcard> {
        if (cards.isEmpty()) return emptyList()

        val cardIds = cards.map { it.id }
        val allMediaItems = mutableListOf<MediaItem>()
        // Media items are queried in batches of at most 900 card ids.
        for (batch in cardIds.chunked(900)) {
            allMediaItems.addAll(
                (dbHolder.database as AppDatabase).mediaItemDao.fetchMediaItemsForCardsInChunk(batch)
            )
        }
        val mediaItemsByCard = allMediaItems.groupBy { it.cardId }

        val result = ArrayList<Flashcard>()
        for (card in cards) {
            val itemsForCard = mediaItemsByCard[card.id]
            // A side counts only if it matches the exact string "front" or "back". A card with no
            // media items gets null here, so both of its flags become false.
            val hasFront = itemsForCard?.any { it.side == "front" } == true
            val hasBack = itemsForCard?.any { it.side == "back" } == true
            val updated = card.copy()
            updated.hasFrontMedia = hasFront
            updated.hasBackMedia = hasBack
            result.add(updated)
        }
        return result
    }
}
