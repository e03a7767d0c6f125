/*
 * Drives drag-to-reorder on the flashcard list through ItemTouchHelper, with swiping turned off.
 * Each onMove step copies the adapter's current list, moves the dragged item to the target
 * position and submits the copy. When the drag ends, clearView passes the resulting list to the
 * adapter's onReorder callback. Both methods do nothing while the adapter is in selection mode.
 */
package app.flashcard.view;

import app.flashcard.ui2.FlashcardAdapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import helpers.UiManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ReorderTouchCallback extends ItemTouchHelper.SimpleCallback {
   public final UiManager owner;

   public ReorderTouchCallback(UiManager owner) {
      // 3 is UP | DOWN for dragging, and 0 disables swiping.
      super(3, 0);
      this.owner = owner;
   }

   @Override
   public final void clearView(RecyclerView rv, ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(rv, "rv");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      super.clearView(rv, viewHolder);
      FlashcardAdapter adapter = (FlashcardAdapter) this.owner.flashcardAdapter;
      // This runs whenever a drag ends, even if nothing moved, so onReorder may receive an
      // unchanged list.
      if (!adapter.selectionMode) {
         List currentList = adapter.getCurrentList();
         Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
         adapter.onReorder.invoke(currentList);
      }
   }

   @Override
   public final boolean onMove(RecyclerView rv, ViewHolder viewHolder, ViewHolder target) {
      Intrinsics.checkNotNullParameter(rv, "rv");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      UiManager owner = this.owner;
      if (!((FlashcardAdapter) owner.flashcardAdapter).selectionMode) {
         int from = viewHolder.getBindingAdapterPosition();
         int to = target.getBindingAdapterPosition();
         // -1 is RecyclerView.NO_POSITION, returned for a holder without a current adapter
         // position; such moves are refused and onMove returns false.
         if (from != -1 && to != -1) {
            FlashcardAdapter adapter = (FlashcardAdapter) owner.flashcardAdapter;
            List currentList = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            ArrayList items = new ArrayList(currentList);
            // Adjacent swaps carry the item from 'from' to 'to' and shift the rest by one:
            // [A,B,C,D] with from 0 and to 2 becomes [B,C,A,D].
            if (from < to) {
               for (int index = from; index < to; index++) {
                  Collections.swap(items, index, index + 1);
               }
            } else {
               // Moving up from 3 to 1 gives last 2 and swaps (3,2) then (2,1), turning [A,B,C,D]
               // into [A,D,B,C]; equal positions skip the loop and submit an unchanged copy.
               int last = to + 1;
               if (last <= from) {
                  int index = from;
                  while (true) {
                     Collections.swap(items, index, index - 1);
                     if (index == last) {
                        break;
                     }
                     index--;
                  }
               }
            }
            // Submitting a new list instance leaves the adapter's current list untouched;
            // returning true tells ItemTouchHelper that the move was applied.
            adapter.submitList(items);
            return true;
         }
      }
      return false;
   }

   @Override
   public final void onSwiped(ViewHolder viewHolder, int direction) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
   }
}
