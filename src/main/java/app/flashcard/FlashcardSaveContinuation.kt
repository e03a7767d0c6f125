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
    database.flashcardDao().addFlashcard(flashcard)
    withContext(Dispatchers.Main) {
        // The listener is only constructed here after the write succeeds; its result is discarded.
        ButtonClickListener(
            flashcard,
            this@flashcardSaveContinuation
        )
    }
}
