/*
 * Either marks a copy of a flashcard for review starting today or clears its review dates. The
 * copy is then saved and passed with the flag to CardCycleJob on the main thread.
 */
package app.review

import app.ui.ReminderController
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleCoroutine(
    database: ReminderController,
    flashcard: Flashcard,
    markForReview: Boolean
) {
    // Only this copy is changed and saved; the passed-in card is not reassigned.
    val updated = flashcard.copy()
    if (markForReview) {
        val today = LocalDate.now()
        updated.resetReviewDates(today)
        updated.forReview = true
    } else {
        updated.clearReviewDates()
        updated.forReview = false
    }

    val dao = database.database.getSubscriptionPaymentDao()
    dao.updateFlashcard(updated)

    withContext(Dispatchers.Main) {
        CardCycleJob(database, updated, markForReview)
    }
}
