package anki

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes an updated copy of [flashcard] to the flashcard DAO. When
 * [resetInterval] is true the card is marked as reviewed and its review date
 * becomes today; otherwise it is marked as not reviewed. The follow-up then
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
            // Only this branch changes reviewDate; the other keeps the existing date.
            flashcard.copy(reviewDate = Flashcard.getCurrentDate(), isReviewed = true)
        } else {
            flashcard.copy(isReviewed = false)
        }
        val db = AppDatabase.getDatabase(fragment.requireContext())
        db.flashcardDao().deleteFlashcard(updated)
        // The follow-up is built only after the DAO call returns.
        withContext(Dispatchers.Main) {
            DateUpdateToast(updated, flashcard, fragment, resetInterval)
        }
    }
}
