/*
 * Stores a recorded audio path for one side of a card through the subscription DAO, first looking
 * up any media item already stored for that card and side.
 */
package app.review

import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

class AudioSaveTask(
    val dbHolder: MediaItemBinder,
    val cardId: Int,
    val side: String,
    val recordedAudioPath: String
) {
    suspend fun save(): Any {
        val db = dbHolder.database
        val existing = db.getSubscriptionDao().fetchSingleMediaItem(cardId, side)

        // With no stored item, a new one with a fixed description is inserted and the DAO's insert
        // result is returned. The other path returns Unit, so callers receive Any.
        if (existing == null) {
            return db.getSubscriptionDao().insertMediaItem(
                MediaItem(
                    cardId = cardId,
                    side = side,
                    description = "صدای تلفظ",
                    recordedAudioPath = recordedAudioPath
                )
            )
        } else {
            db.getSubscriptionDao().deleteMediaItem(
                existing.copy(
                    recordedAudioPath = recordedAudioPath
                )
            )
        }
        return Unit
    }
}
