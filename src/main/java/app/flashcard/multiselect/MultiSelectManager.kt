/*
 * Holds the multi-select state that other code reads and writes through public fields;
 * stopMultiSelect is the single exit, resetting the adapter's selection, the flag and the toolbar
 * together.
 */
package app.flashcard.multiselect

import android.util.Log
import android.view.View
import app.flashcard.ui2.FlashcardAdapter
import app.helpers.DialogManager
import app.media3.UiManager
import app.ui3.MediaItemBinder

/**
 * Multi-select on the home list: whether it is on, the list's adapter, and the bottom toolbar
 * (inflated on first use) with its close, edit, move and delete buttons.
 */
class MultiSelectManager(
    @JvmField val binder: MediaItemBinder,
    @JvmField val dialogManager: DialogManager,
    @JvmField val uiManager: UiManager
) {
    @JvmField var adapter: FlashcardAdapter? = null
    @JvmField var active = false
    @JvmField var toolbarInitialized = false
    /**
     * Stays null until the toolbar is inflated; leaving multi-select before that only clears the
     * selection and the flag.
     */
    @JvmField var bottomToolbarView: View? = null

    /** Leaves multi-select: clears the selection and hides the bottom toolbar. */
    fun stopMultiSelect() {
        Log.d("MultiSelectManager", "stopMultiSelect called")
        adapter?.clearSelection()
        active = false
        bottomToolbarView?.visibility = View.GONE
        Log.d("MultiSelectManager", "Bottom toolbar hidden")
    }
}
