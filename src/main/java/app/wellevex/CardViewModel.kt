/*
 * Two nullable MutableLiveData slots for a card. cardsData is the same object as
 * selectedFlashcard, typed read-only, so observers of cardsData receive what is set on
 * selectedFlashcard. selectedFlashcardEvent is a separate holder.
 */
package app.wellevex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard

/**
 * Hands a card from the card editor to the AI studio: the editor sets selectedFlashcard, the studio
 * observes cardsData, fills its fields from the card, and clears both values so the handover
 * happens once.
 */
class CardViewModel : ViewModel() {
    @JvmField
    val selectedFlashcard = MutableLiveData<Flashcard?>()

    @JvmField
    val selectedFlashcardEvent = MutableLiveData<Flashcard?>()

    @JvmField
    val cardsData: LiveData<Flashcard?> = selectedFlashcard
}
