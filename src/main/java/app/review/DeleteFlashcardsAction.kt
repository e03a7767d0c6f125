/*
 * Deletes a list of flashcards. Media sync and alarm cancellation run once per card, then one DAO
 * call deletes the whole list and the deck at index is rescheduled once.
 */
package app.review

import app.ui.ReminderController
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFlashcardsAction(
    index: Int, 
    database: ReminderController, 
    flashcards: List<Flashcard>
) {
    // An empty list skips this loop but still reaches the DAO delete and the reschedule.
    for (flashcard in flashcards) {
        withContext(Dispatchers.IO) {
            MediaItemSyncer(database.navigator, flashcard)
                .sync()
        }

        database.alarmHelper.cancelAlarm(flashcard)
    }

    val dao = database.database.getSubscriptionPaymentDao()
    dao.deleteFlashcards(flashcards)

    database.dispatcher.rescheduleDeckFlashcards(index)

    withContext(Dispatchers.Main) {
        CardsDeleteJob(index, database, flashcards)
    }
}
