@file:JvmName("AddFlashcardContinuation")

package app.flashcard

import android.util.Log
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine logic for saving or updating a flashcard in the database.
 */
suspend fun AiStudioViewModel.addFlashcardContinuation(
    front: String,
    back: String,
    category: String
) {
    try {
        // Check if we are editing an existing card or creating a brand new one.
        val currentCard = if (isEditMode.value == true) selectedFlashcard.value else null

        // Reference to the database DAO (Data Access Object)
        val dao = database.flashcardDao()
        var result: Flashcard

        if (currentCard != null) {
            // --- EDIT LOGIC ---
            // Keep the existing card and replace its texts.
            result = currentCard.copy(
                englishWord = front,
                translation = back
            )
            // The edited copy keeps the selected card's id and other fields.
            dao.updateFlashcard(result)
        } else {
            // --- CREATE NEW LOGIC ---
            // Link the new card to the currently selected chapter.
            val currentChapterId = selectedChapterId.value ?: 1
            // With no chapter selected the chapter id is 1.
            val newCard = Flashcard(
                chapterId = currentChapterId,
                englishWord = front,
                translation = back,
                addedDate = Flashcard.getCurrentDate()
            )
            // The insert's returned row id is narrowed to Int, then copied in so the result
            // carries the stored id.
            val generatedId = dao.insertFlashcard(newCard).toInt()
            result = newCard.copy(id = generatedId)
        }

        // Brief delay before reporting the result
        delay(500)

        // Switch back to the main thread to update the UI state
        withContext(Dispatchers.Main) {
            // The result is published only after a successful write and the delay.
            flashcardLiveData.value = result
        }
    } catch (e: Exception) {
        // Any exception is logged and shown to the user instead of propagating; cancellation is
        // also caught here.
        Log.e("AiStudioViewModel", "Error saving card: ${e.message}", e)
        errorMessage.value = "خطا در ذخیره کارت: ${e.message}"
    }
}

/** The save as the coroutine body that Java callers launch; a missing note is passed as "". */
fun body(viewModel: AiStudioViewModel, front: String, back: String, note: String?): suspend CoroutineScope.() -> Unit =
    { viewModel.addFlashcardContinuation(front, back, note.orEmpty()) }
