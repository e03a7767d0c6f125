/*
 * One click listener for three kinds of list row, chosen by kind: each click passes the row's item
 * and the position it was built with to a handler reached through target. For kind 0 target is a
 * VocabAdapter, for kind 1 a MediaManager, and otherwise target is itself the callback.
 */
package app.dictionary;

import android.view.View;

import anki.ReducerFunction;
import app.flashcard.ui.MediaManager;
import app.flashcard.ui.SelectionHandler;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;

public final class ItemClickListener implements View.OnClickListener {
    // 0: suggestion adapter, 1: chapter selection adapter, otherwise a chapter callback
    public final int kind;
    public final Object target;
    public final Object item;
    public final int position;

    /**
     * Argument order differs from field order: position first, then kind, target and item.
     */
    public ItemClickListener(int i8, int i9, Object obj, Object obj2) {
        this.kind = i9;
        this.target = obj;
        this.item = obj2;
        this.position = i8;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The cast fails with ClassCastException if the adapter's onItemClick is not a
                // DispatchingLambda, as in the adapter's ticket variant where it holds a list.
                DispatchingLambda onItemClick = (DispatchingLambda) ((VocabAdapter) this.target).onItemClick;
                Integer boxedPosition = this.position;
                onItemClick.invoke((SuggestionItem) this.item, boxedPosition);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function2 handler = ((MediaManager) this.target).onItemClick;
                Integer boxedPosition = this.position;
                handler.invoke(this.item, boxedPosition);
                return;
            }
            default: {
                Integer boxedPosition = this.position;
                ChapterWithCount chapter = (ChapterWithCount) this.item;
                ((ReducerFunction) this.target).invoke(chapter, boxedPosition);
                return;
            }
        }
    }
}
