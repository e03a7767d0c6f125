/*
 * Looks up one flashcard by id and, if it is found, deletes it, passing a copy with isPinned set
 * to false.
 */
package app.media2

import app.flashcard.dao.FlashcardDao

class
FlashcardCopyJob(
	private val repository: FlashcardDao,
	private val flashcardId :Int,
) {
	suspend fun
			execute() {
		val flashcard = repository.getFlashcardById(flashcardId)
		flashcard?.let {
			val reminder = it.copy(isPinned = false)
			repository.deleteFlashcard(reminder)
		}
	}
}
