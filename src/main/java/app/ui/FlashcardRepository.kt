/*
 * Groups the database and the coroutine scope used by the home list's card jobs, and deletes a
 * batch of cards. deleteFlashcards goes card by card, removing a card's media rows before the card
 * row itself, then asks the view model to reload the chapter.
 */
package app.ui

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import flashcards.limit.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The home list's card repository (HomeViewModel.flashcardRepository): the database and the
 * scope the list's card jobs run in (ChoiceClickListener's delete of the selected cards).
 */
class FlashcardRepository(
    @JvmField val database: AppDatabase,
    @JvmField val scope: CoroutineScope,
    private val viewModel: HomeViewModel
) {
    /** Deletes the cards with their media rows, then the list of chapterId is loaded again. */
    suspend fun deleteFlashcards(chapterId: Int, cards: List<Flashcard>) {
        // An empty list deletes nothing but still reloads chapterId.
        for (card in cards) {
            database.mediaItemDao.deleteMediaItemsForCard(card.id)
            database.flashcardDao.deleteFlashcard(card)
        }
        viewModel.selectChapter(chapterId)
    }
}
