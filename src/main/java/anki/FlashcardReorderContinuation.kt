/*
 * Sets each flashcard's orderIndex to its position in the given list, so the third card gets 2.
 * The whole list is saved in one update call, and the confirmation toast is then shown on the main
 * thread.
 */
package anki

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reorderFlashcards(flashcards: List<Flashcard>, libraryFragment: LibraryFragment){
    val updatedFlashcards = flashcards.mapIndexed { newIndex, card ->
        card.copy(orderIndex = newIndex.toLong())
    }
    libraryFragment.database.flashcardDao.updateFlashcards(updatedFlashcards)
    withContext(Dispatchers.Main) {
        ReorderSavedToast(libraryFragment, null).invoke(this, null)
    }
}
