/*
 * Deletes one flashcard: its media is synced on the IO dispatcher, its alarm is cancelled, its row
 * is removed and the deck at index is rescheduled, then a CardDeleteJob is created on the main
 * thread.
 */
package app.review

import app.ui.ReminderController
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFlashcardAction(
    index: Int, 
    database: ReminderController, 
    flashcard: Flashcard
) {
    withContext(Dispatchers.IO) {
        MediaItemSyncer(database.navigator, flashcard)
            .sync()
    }

    database.alarmHelper.cancelAlarm(flashcard)

    val dao = database.database.getSubscriptionPaymentDao()
    dao.deleteFlashcard(flashcard)

    database.dispatcher.rescheduleDeckFlashcards(index)

    withContext(Dispatchers.Main) {
        CardDeleteJob(database, index)
    }
}
