package app.review

import app.ui.ReminderController
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the given card with its enabled flag replaced, passes that copy to the flashcard DAO,
 * then hands it to the main thread.
 */
class FlashcardUpdater(private val repository: ReminderController, private val original: Flashcard, private val enabled: Boolean) {
    suspend fun update() {
        val updated = original.copy(enabled = enabled)
        repository.database.flashcardDao().deleteFlashcard(updated)
        withContext(Dispatchers.Main) { updateFlashcardOnMain(repository, updated, enabled) }
    }
}
