/*
 * Builds a dialog around one RecyclerView whose single adapter setState refills with either the
 * card sets or the chosen set's chapters. The adapter's handlers, the three button actions and the
 * loader started by refresh all receive this helper; browseState, the two selections and the two
 * cached lists are public fields on it. createDialog must run first: before it there is no adapter
 * and setState only records the state. Reads run on the IO dispatcher in the owner's lifecycle
 * scope, so they stop when that owner is destroyed.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flashcard.ui.BrowseState
import app.flashcard.ui.CardSetListLoader
import app.flashcard.ui.ClickAction
import app.flashcard.ui.ItemActionHandler
import app.flashcard.ui.MediaManager
import app.flashcard.ui.SelectionHandler
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import app.helpers.FlashcardRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dialog in which every screen chooses a card set and then one of its chapters, and creates,
 * renames, deletes and moves them. What the choice means is up to the screen: it hears of it
 * through [actions]. In pick mode a tap on a chapter chooses it at once; otherwise the tap offers
 * "view flashcard list" and "go to review page".
 */
class ChapterSelectionDialogHelper(
    @JvmField val context: Context,
    @JvmField val database: AppDatabase,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val actions: FlashcardActionListener,
    @JvmField val pickMode: Boolean
) {
    /**
     * Repository for the reads, tied to the owner's lifecycle scope like the loads started here.
     */
    @JvmField
    val repository = FlashcardRepository(database, lifecycleOwner.lifecycleScope)

    /**
     * Which of the two lists was shown last; createDialog always resets it to the card sets.
     */
    @JvmField
    var browseState: BrowseState = BrowseState.SHOWING_CARDSETS
    @JvmField
    var selectedCardSet: CardSet? = null
    @JvmField
    var selectedChapter: Chapter? = null
    @JvmField
    var cardSets: List<CardSet> = emptyList()
    /**
     * setState filters chapters down to the selected set, so this cached list may hold chapters of
     * other sets too.
     */
    @JvmField
    var chapters: List<Chapter> = emptyList()
    @JvmField
    var selectionAdapter: MediaManager? = null
    /**
     * The dialog built last; each show builds a new one and this field then points to it.
     */
    @JvmField
    var dialog: AlertDialog? = null

    private var titleView: TextView? = null
    private var backButton: Button? = null

    /** Builds the dialog on the card-set list and starts loading both lists. */
    fun createDialog(): AlertDialog {
        // Inflated with no parent, so the dialog's own frame gives the view its layout parameters.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_chapter, null)
        titleView = view.findViewById(R.id.select_dialog_title)
        backButton = view.findViewById(R.id.select_dialog_back)
        // Four handlers, each made with this helper and its own kind number, are what the adapter
        // calls back into.
        val adapter = MediaManager(SelectionHandler(this, 0), ItemActionHandler(this, 2), SelectionHandler(this, 1), ItemActionHandler(this, 1))
        selectionAdapter = adapter
        val list = view.findViewById<RecyclerView>(R.id.select_dialog_list)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The back, create and open buttons each get a ClickAction on this helper with their own
        // kind number; the not-null assertions throw at once if the layout lacks any of them.
        backButton!!.setOnClickListener(ClickAction(this, 0))
        view.findViewById<Button>(R.id.select_dialog_create)!!.setOnClickListener(ClickAction(this, 1))
        view.findViewById<Button>(R.id.select_dialog_open)!!.setOnClickListener(ClickAction(this, 2))
        val created = MaterialAlertDialogBuilder(context).setView(view).create()
        dialog = created
        // Drawing before the load fills the list with whatever is cached, empty the first time,
        // and always starts on the card-set list; refresh then brings fresh lists.
        setState(BrowseState.SHOWING_CARDSETS)
        refresh()
        return created
    }

    fun show() {
        // Each call builds a fresh dialog, resets it to the card-set list and reloads; an earlier
        // dialog is not dismissed here.
        createDialog().show()
    }

    fun showDialogSelectChapter() {
        show()
    }

    fun dismiss() {
        // Closes only the dialog built last; before any dialog exists this does nothing.
        dialog?.dismiss()
    }

    /** Shows the card sets, or the chapters of the selected set, with the selection marked. */
    fun setState(state: BrowseState) {
        browseState = state
        // Before createDialog there is no adapter, so only the state is stored and nothing is
        // drawn.
        val adapter = selectionAdapter ?: return
        val items: List<Any>
        val selected: Any?
        if (state == BrowseState.SHOWING_CARDSETS) {
            titleView?.text = "انتخاب دسته"
            backButton?.visibility = View.GONE
            items = cardSets
            selected = selectedCardSet
        } else {
            // The chapter view is titled with the selected set's category, or a fixed fallback
            // when no set is selected.
            titleView?.text = selectedCardSet?.category ?: "انتخاب فصل"
            backButton?.visibility = View.VISIBLE
            // Only chapters of the selected set are listed, even though the cached list may
            // contain those of other sets.
            items = chapters.filter { it.setId == selectedCardSet?.setId }
            selected = selectedChapter
        }
        adapter.items = items
        // indexOf gives -1 when nothing is selected or the selection is not among the shown items,
        // and the adapter receives that as its selected position.
        adapter.selectedPosition = items.indexOf(selected)
        // The whole list is redrawn, since both the items and the marked position may have
        // changed.
        adapter.notifyDataSetChanged()
    }

    /** Reads all card sets and chapters again and redraws the current view. */
    fun refresh() {
        // The coroutine runs on the IO dispatcher inside the owner's lifecycle scope, so it is
        // cancelled if the owner is destroyed first.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The loader is given the repository and a kind-2 SelectionHandler on this helper.
            CardSetListLoader(repository, SelectionHandler(this@ChapterSelectionDialogHelper, 2))
        }
    }

    fun refreshChapters() {
        // Chapters are not read on their own: this reloads the card sets as well.
        refresh()
    }
}
