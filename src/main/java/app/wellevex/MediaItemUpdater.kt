/*
 * Saves aiAnalysis for a card's named recitation. A new MediaItem is inserted when the DAO finds
 * none for cardId and recitationName; otherwise the found item is updated.
 */
package app.wellevex

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

suspend fun MediaItemUpdater(
    viewModel: WelleVexViewModel,
    cardId: Int,
    recitationName: String,
    aiAnalysis: String
) {
    val existingItem = viewModel.database.subscriptionDao.getMediaItemsForCard(cardId, recitationName)
    // A new row gets a fixed type label. An existing row keeps its type and other fields, because
    // copy replaces only aiAnalysis.
    if (existingItem == null) {
        viewModel.database.subscriptionDao.insertMediaItem(
            MediaItem(
                cardId = cardId,
                itemName = recitationName,
                type = "صدای تولید شده توسط هوش مصنوعی",
                aiAnalysis = aiAnalysis
            )
        )
    } else {
        viewModel.database.subscriptionDao
            .updateMediaItem(existingItem.copy(aiAnalysis = aiAnalysis))
    }
}
