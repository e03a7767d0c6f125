package helpers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flashcard.multiselect.MultiSelectManager
import app.flashcard.ui2.FlashcardAdapter
import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import editing.DictionaryBinding

/**
 * The home screen's card list (the first commit's list-section role of StoreRepository): the
 * RecyclerView of the home layout with its FlashcardAdapter. A row's selection, delete and
 * reminder/review switches reach the edit manager and the multi-select manager, set once the
 * screen has built them.
 */
class HomeListSection(context: Context, binding: MediaItemBinder) {

    @JvmField val recyclerView: RecyclerView = binding.rect as RecyclerView
    @JvmField var editManager: DictionaryBinding? = null
    @JvmField var multiSelectManager: MultiSelectManager? = null

    // Row click and the front/back media buttons (onCardClicked, onSelectionChanged) have no
    // action the first commit names for the home list; they are left without one.
    @JvmField val adapter: FlashcardAdapter = FlashcardAdapter(
        { _: Any? -> },
        { _: Any?, _: Any? -> },
        { card: Any? -> adapterOf().selectCard(card as Flashcard) },
        { card: Any?, checked: Any?, _: Any? -> saveSwitch(card as Flashcard) { it.isForReview = checked as Boolean } },
        { card: Any?, checked: Any?, _: Any? -> saveSwitch(card as Flashcard) { it.isReminderActive = checked as Boolean } },
        { card: Any? -> editManager?.ttsRepository?.showDeleteConfirm(card as Flashcard) },
        null,
        null,
        0x240
    )

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun adapterOf(): FlashcardAdapter = adapter

    private fun saveSwitch(card: Flashcard, change: (Flashcard) -> Unit) {
        change(card)
        editManager?.viewModel?.updateFlashcard(card)
    }

    fun submitList(cards: List<Flashcard>) {
        adapter.submitList(cards)
    }
}
