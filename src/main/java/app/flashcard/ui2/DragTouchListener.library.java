// Decompiled library code that the first commit inlined into DragTouchListener (ItemTouchHelper.startDrag); the build takes the real library, DragTouchListener calls its public API.
package app.flashcard.ui2;

import android.util.Log;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import h3.C_2;
import h3.D_2;
import h3.r0_2;

/**
 * Keeps one row's view holder and begins a drag of it on the helper passed in.
 */
final class DragTouchListener {
    /**
     * Must be set before startDrag; its assignment to an r0_2 local means FlashcardViewHolder is
     * an r0_2.
     */
    FlashcardViewHolder viewHolder;

    // ItemTouchHelper.startDrag(viewHolder), as inlined into onTouch.
    void startDrag(D_2 itemTouchHelper) {
        C_2 itemTouchHelperCallback = itemTouchHelper.m;
        RecyclerView recyclerView = itemTouchHelper.r;
        r0_2 viewHolder = this.viewHolder;
        // Both direction values are read again on every call, so a change in the callback applies
        // to the next drag.
        int swipeDirs = itemTouchHelperCallback.d(recyclerView, viewHolder);
        // Example: dragDirs 3 shifted by 16 gives 0x30000; the mask 16711680 is
        // 0xFF0000, so a zero result means no drag direction is allowed.
        int dragDirs = itemTouchHelperCallback.c;
        // the drag directions occupy the third byte of the movement flags
        if ((C_2.b((swipeDirs << 8) | swipeDirs | dragDirs | (dragDirs << 16), recyclerView.getLayoutDirection()) & 16711680) == 0) {
            // Both refusals only log: the velocity tracker, the offsets and the holder stay as
            // they were.
            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
        } else if (viewHolder.a.getParent() != itemTouchHelper.r) {
            // Reached when the parent of viewHolder.a is not the very object held in r, compared
            // by reference.
            Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
        } else {
            // A fresh velocity tracker and zeroed offsets stop a previous gesture from
            // leaking into this drag.
            VelocityTracker velocityTracker = itemTouchHelper.t;
            // The old tracker is recycled before a new one is obtained, so a drag holds at most
            // one tracker.
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            itemTouchHelper.t = VelocityTracker.obtain();
            itemTouchHelper.i = 0.0f;
            itemTouchHelper.h = 0.0f;
            itemTouchHelper.s(viewHolder, 2);
        }
    }
}
