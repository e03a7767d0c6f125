package anki

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes a copy of [flashcard] with its enabled state set to [isEnabled] to
 * the flashcard DAO, then runs the follow-up on the main thread.
 */
class FlashcardStateUpdater(
    private val flashcard: Flashcard,
    private val fragment: LibraryFragment,
    private val isEnabled: Boolean
) {
    suspend fun update() {
        // The copy differs from flashcard only in isEnabled, and both reach AlarmToggleToast.
        val updated = flashcard.copy(isEnabled = isEnabled)
        // requireContext throws if the fragment is no longer attached.
        val db = AppDatabase.getDatabase(fragment.requireContext())
        db.flashcardDao().updateFlashcard(updated)
        withContext(Dispatchers.Main) {
            AlarmToggleToast(updated, flashcard, fragment, isEnabled)
        }
    }
}
