package app.review

import app.ui.ReminderController
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the given card with its reminder flag replaced, saves that copy through the flashcard DAO,
 * then hands it to the main thread.
 */
class FlashcardUpdater(private val repository: ReminderController, private val original: Flashcard, private val enabled: Boolean) {
    suspend fun update() {
        val updated = original.copy(isReminderActive = enabled)
        (repository.database as AppDatabase).flashcardDao.updateFlashcard(updated)
        withContext(Dispatchers.Main) { FlashcardSaveTask(repository, updated, null, enabled).invokeSuspend(Unit) }
    }
}
