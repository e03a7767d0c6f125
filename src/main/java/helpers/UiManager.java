/*
 * Sets up the home card list in one place. The constructor gives the recycler a vertical linear
 * layout and creates the adapter with eight row callbacks, each holding this manager. It also
 * attaches a drag-reorder touch helper, which the adapter keeps as well. The getters and the
 * setter let the screen reach the adapter and the edit manager later.
 */
package helpers;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.flashcard.multiselect.MultiSelectManager;
import app.flashcard.ui2.FlashcardAdapter;
import app.flashcard.view.FlashcardActionLambda;
import app.flashcard.view.FlashcardDialogLambda;
import app.flashcard.view.MultiSelectLambda;
import app.flashcard.view.ReorderTouchCallback;
import app.ui3.MediaItemBinder;

import editing.DictionaryBinding;

import java.util.List;

/**
 * The home card list: the recycler, its adapter with the row callbacks (review info, delete,
 * side media, reminder and review check boxes, drag reorder, answer hints, multi-select count),
 * and the drag-to-reorder helper. The row callbacks reach the screen through binding (the list's
 * edit manager) and multiSelectManager, both set once the screen has built them.
 */
public final class UiManager {
    public final RecyclerView recyclerView;
    public final FlashcardAdapter flashcardAdapter;
    public DictionaryBinding binding;
    public MultiSelectManager multiSelectManager;

    public UiManager(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each callback holds this manager rather than the screen, so it reaches binding and
        // multiSelectManager through it when a row calls it. The kind number tells the callbacks
        // of one class apart.
        this.flashcardAdapter = new FlashcardAdapter(
                new FlashcardActionLambda(this, 0),
                new MultiSelectLambda(this, 0),
                new FlashcardActionLambda(this, 1),
                new FlashcardDialogLambda(this, 0),
                new FlashcardDialogLambda(this, 1),
                new FlashcardActionLambda(this, 2),
                new FlashcardActionLambda(this, 3),
                new MultiSelectLambda(this, 1),
                0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(flashcardAdapter);
        // ReorderTouchCallback also holds this manager. The adapter gets the same helper in
        // actionMode, so the list has a single helper.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ReorderTouchCallback(this));
        touchHelper.attachToRecyclerView(recyclerView);
        flashcardAdapter.actionMode = touchHelper;
    }

    /** On the home layout's card list. */
    public UiManager(Context context, MediaItemBinder binding) {
        // binding.rect must be the RecyclerView, or the cast throws ClassCastException.
        this(context, (RecyclerView) binding.rect);
    }

    public FlashcardAdapter getAdapter() {
        return flashcardAdapter;
    }

    public DictionaryBinding getEditManager() {
        return binding;
    }

    public void setEditManager(DictionaryBinding editManager) {
        this.binding = editManager;
    }

    public void submitList(List cards) {
        flashcardAdapter.submitList(cards);
    }
}
