/*
 * Passes each media item stored for the card to mediaManager.processItem, then deletes all of that
 * card's media item rows.
 */
package app.review

import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard

class MediaItemSyncer(private val context: MediaItemBinder, private val card: Flashcard) {
    suspend fun sync() {
        val cardId = card.id
        val downloadedItems = context.database.mediaItemDao().getMediaItemsForCard(cardId)
        for (item in downloadedItems) {
            context.mediaManager.processItem(item)
        }
        // Runs after the loop, so if processItem throws, the rows stay.
        context.database.mediaItemDao().deleteMediaItemsForCard(cardId)
    }
}
