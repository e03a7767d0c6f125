/*
 * Saves the list's order by giving each card a new orderIndex and storing all cards in one update,
 * then creates CardOrderSaveJob on the main thread.
 */
package app.review

import app.ui.ReminderController
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reorderCoroutine(flashcards: List<Flashcard>, database: ReminderController) {
    val baseOrder = System.currentTimeMillis()
    // Indices grow from the current time in list order, so a base of 1000 gives 1000, 1001, 1002.
    val updated = flashcards.mapIndexed { i, flashcard ->
        flashcard.copy(orderIndex = baseOrder + i)
    }
    val dao = database.database.getSubscriptionPaymentDao()
    dao.updateFlashcards(updated)
    withContext(Dispatchers.Main) {
        CardOrderSaveJob(database)
    }
}
