/*
 * Moves the given cards, in orderIndex order, to the front of the set's card list, saves that
 * order through restampFlashcards, then runs the move task on the main thread.
 */
package app.review

import app.helpers.UiManager
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardMoveToStart(private val repository: UiManager, private val setId: Int, private val cards: List<Flashcard>) {
    suspend fun move() {
        val allCards = repository.database.flashcardDao.getFlashcardsByChapter(setId).toMutableList()
        // Removing first keeps the moved cards from appearing twice.
        allCards.removeAll(cards)
        allCards.addAll(0, cards.sortedBy { it.orderIndex })
        repository.remoteStore.restampFlashcards(ArrayList(allCards))
        withContext(Dispatchers.Main) { CardMoveToStartTask(repository, null).invokeSuspend(Unit) }
    }
}
