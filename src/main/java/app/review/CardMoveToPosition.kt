/*
 * Reinserts the given cards, sorted by orderIndex, at a position counted from the end of the set's
 * list and restamps the whole list; a position outside 1..count runs TrimCardsTask with the count
 * instead.
 */
package app.review

import app.helpers.UiManager
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardMoveToPosition(private val repository: UiManager, private val setId: Int, private val position: Int, private val cards: List<Flashcard>) {
    suspend fun move() {
        val allCards = repository.database.flashcardDao.getFlashcardsByChapter(setId).toMutableList()
        val totalCount = allCards.size
        if (position > 0 && position <= totalCount) {
            allCards.removeAll(cards)
            // Example: 10 cards, position 3, moving 2 leaves eight, so the block goes in at index
            // 7, clamped to 0..8.
            allCards.addAll((totalCount - position).coerceIn(0, allCards.size), cards.sortedBy { it.orderIndex })
            repository.remoteStore.restampFlashcards(ArrayList(allCards))
            withContext(Dispatchers.Main) { CardMoveToPositionTask(repository, null).invokeSuspend(Unit) }
        } else {
            withContext(Dispatchers.Main) { TrimCardsTask(repository, totalCount, null).invokeSuspend(Unit) }
        }
    }
}
