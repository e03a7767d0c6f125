package app.flashcard

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the given flashcard to the database
 * and then updates the UI on the main thread.
 */
suspend fun AiStudioViewModel.flashcardSaveContinuation(flashcard: Flashcard) {
    // Assigning value directly requires the caller to be on the main thread; the UI sees the card
    // before the database write.
    flashcardLiveData.value = flashcard
    database.flashcardDao.insertFlashcard(flashcard)
    withContext(Dispatchers.Main) {
        // After the write succeeds, the save step posts its message and ends loading.
        SaveFlashcardLambda(
            this@flashcardSaveContinuation,
            flashcard,
            null
        ).invokeSuspend(Unit)
    }
}
