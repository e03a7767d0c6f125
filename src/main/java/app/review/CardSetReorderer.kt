/*
 * Moves the given cards, in orderIndex order, to the end of the set's card list, saves that order
 * through restampFlashcards, then runs the reorder task on the main thread.
 */
package app.review

import app.helpers.UiManager
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardSetReorderer(private val repository: UiManager, private val setId: Int, private val cards: List<Flashcard>) {
    suspend fun reorder() {
        val allCards = repository.database.flashcardDao.getFlashcardsByChapter(setId).toMutableList()
        allCards.removeAll(cards)
        // Without an index, addAll appends, so the moved block ends the list.
        allCards.addAll(cards.sortedBy { it.orderIndex })
        repository.remoteStore.restampFlashcards(ArrayList(allCards))
        withContext(Dispatchers.Main) { CardSetReorderTask(repository, null).invokeSuspend(Unit) }
    }
}
