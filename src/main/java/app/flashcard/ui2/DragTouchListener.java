package app.flashcard.ui2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Touch listener on a drag handle; a finger down starts a drag right away, without a long press.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final FlashcardAdapter host;
    public final FlashcardViewHolder viewHolder;

    public DragTouchListener(FlashcardAdapter flashcardAdapter, FlashcardViewHolder flashcardViewHolder) {
        this.host = flashcardAdapter;
        this.viewHolder = flashcardViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN; other actions are consumed but do nothing.
        if (motionEvent.getActionMasked() == 0) {
            FlashcardAdapter flashcardAdapter = this.host;
            // No drag while selection mode is on or before a touch helper is set.
            if (!flashcardAdapter.selectionMode) {
                ItemTouchHelper itemTouchHelper = flashcardAdapter.actionMode;
                if (itemTouchHelper != null) {
                    // startDrag checks that the callback allows a drag and that the holder is a
                    // child of the helper's list, logging why not.
                    // A fresh velocity tracker and zeroed offsets stop a previous gesture from
                    // leaking into this drag.
                    itemTouchHelper.startDrag(this.viewHolder);
                }
            }
        }
        // Always true, so the handle swallows every touch, including the ones that start no drag.
        return true;
    }
}
