package anki

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate

/**
 * Passes an updated copy of [flashcard] to the flashcard DAO. When
 * [resetInterval] is true the card is marked for review and its review dates
 * count from today; otherwise it is taken out of review. The follow-up then
 * runs on the main thread.
 */
class FlashcardDateUpdater(
    private val flashcard: Flashcard,
    private val fragment: LibraryFragment,
    private val resetInterval: Boolean
) {
    suspend fun update() {
        // The original flashcard stays unchanged. Both it and the copy are passed on so the
        // follow-up can compare them.
        val updated = if (resetInterval) {
            // Only this branch changes the review dates; the other keeps the existing dates.
            flashcard.copy(isForReview = true).apply { resetReviewDates(LocalDate.now()) }
        } else {
            flashcard.copy(isForReview = false)
        }
        val db = AppDatabase.getDatabase(fragment.requireContext())
        db.flashcardDao.updateFlashcard(updated)
        // The follow-up is built only after the DAO call returns.
        withContext(Dispatchers.Main) {
            ScheduleToastAction(updated, flashcard, fragment, null, resetInterval).invoke(this, null)
        }
    }
}
