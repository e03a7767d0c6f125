/*
 * Moves the given cards into chapter cardSetId with orderIndex values taken from the current time,
 * saves them, restamps remotely at targetIndex and passes the original cards to the main thread.
 */
package app.review

import app.helpers.UiManager
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import aistudio.view.DependencyProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardTimestampResetter(
    private val cards: List<Flashcard>,
    private val repository: UiManager,
    private val targetIndex: Int,
    private val cardSetId: Int,
    private val settings: DependencyProvider
) {
    suspend fun reset() {
        val now = System.currentTimeMillis()
        // Adding the list index keeps input order: with now = 1000, three cards get 1000, 1001 and
        // 1002.
        val newCards = cards.mapIndexed { index, card -> card.copy(chapterId = cardSetId, orderIndex = now + index) }
        repository.database.flashcardDao.updateFlashcards(newCards)
        repository.remoteStore.restampFlashcardsFor(targetIndex)
        withContext(Dispatchers.Main) { CardTimestampTask(repository, cards, settings, null).invokeSuspend(Unit) }
    }
}
