/*
 * Gathers in one object the view model, dialog helpers, toolbar state and home screen that a row's
 * callbacks reach, plus the list's adapter. The constructor fixes all but the adapter, which is
 * attached later through setAdapter.
 */
package editing

import app.flashcard.ui2.FlashcardAdapter
import app.flashcard.view.ToolbarStateHolder
import app.helpers.ConfirmationDialogHelper
import app.helpers.DialogManager
import com.brinetix.easyhefz.home.view.HomeFragment
import flashcards.limit.HomeViewModel

/**
 * The home list's card actions: what a row's review-info, delete, reorder and hint callbacks
 * reach (the view model, the dialogs, the delete confirmation, the empty-state bars, the screen)
 * and the list's adapter.
 */
class DictionaryBinding(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val dialogManager: DialogManager,
    @JvmField val ttsRepository: ConfirmationDialogHelper,
    @JvmField val toolbarState: ToolbarStateHolder,
    @JvmField val fragment: HomeFragment
) {
    /**
     * Null until setAdapter runs, so callbacks that reach it earlier find no adapter.
     */
    @JvmField var adapter: FlashcardAdapter? = null

    fun setAdapter(adapter: FlashcardAdapter) {
        this.adapter = adapter
    }
}
