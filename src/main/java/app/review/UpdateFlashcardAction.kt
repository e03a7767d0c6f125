/*
 * Builds a new flashcard in the deck from front and back text and inserts it. The returned id
 * drives a media sync of values on IO, and ChapterAlarmCoroutine then runs on the main thread with
 * the saved card.
 */
package app.review

import app.ui.ReminderController
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateFlashcardAction(
    front: String,
    back: String,
    database: ReminderController,
    deckId: Int,
    values: Map<*, *>
) {
    // No card is looked up for editing here, so the insert path always runs.
    val existing: Flashcard? = null
    val saved: Flashcard
    val id: Long
    if (existing != null) {
        saved = existing.copy(front = front, back = back, forReview = false, reviewDate = null)
        val dao = database.database.getSubscriptionPaymentDao()
        dao.updateFlashcard(saved)
        id = saved.id.toLong()
    } else {
        val dao = database.database.getSubscriptionPaymentDao()
        // The new card sorts one below getMinSortOrder's result, so 500 gives 499. If that value
        // is null, the current time minus one is used instead.
        val lastOrder = dao.getMinSortOrder(deckId) ?: System.currentTimeMillis()

        val newCard = Flashcard(
            deckId = deckId,
            front = front,
            back = back,
            addedDate = Flashcard.getCurrentDate(),
            sortOrder = lastOrder - 1,
            forReview = false,
            reviewDate = null
        )

        id = dao.insertFlashcard(newCard)
        // The inserted id is copied in so the card passed on carries the id of the stored row.
        saved = newCard.copy(id = id.toInt())
    }

    val mainContext = database.navigator

    withContext(Dispatchers.IO) {
        MediaItemSyncer2(values, mainContext, id.toInt())
    }

    withContext(Dispatchers.Main) {
        ChapterAlarmCoroutine(deckId, database, saved)
    }
}
