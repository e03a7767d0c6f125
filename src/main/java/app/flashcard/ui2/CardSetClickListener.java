/*
 * Routes a click on a card-set row to one of CardSetAdapter's three handlers, chosen by kind: 0
 * for item, 1 for edit, and any other value for delete. Each branch reads the holder's position
 * when the click happens and fetches the item through the adapter. The handler therefore gets
 * whatever item occupies the row now, not the one present at bind time.
 */
package app.flashcard.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CardSetClickListener implements View.OnClickListener {
    public final int kind;
    public final CardSetViewHolder holder;
    public final CardSetAdapter adapter;

    public CardSetClickListener(CardSetViewHolder cardSetViewHolder, CardSetAdapter cardSetAdapter, int kind) {
        this.kind = kind;
        this.holder = cardSetViewHolder;
        this.adapter = cardSetAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int position = this.holder.c();
                // -1: the holder is no longer bound to an item
                if (position != -1) {
                    Object item = this.adapter.n(position);
                    // Throws NullPointerException if the list holds null at that position, so the
                    // handler never receives null.
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                    this.adapter.onItemClick.invoke(item);
                }
                return;
            }
            case 1: {
                int position = this.holder.c();
                if (position != -1) {
                    Object item = this.adapter.n(position);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                    this.adapter.onEditClick.invoke(item);
                }
                return;
            }
            // Every kind above 1, not only 2, lands here.
            default: {
                int position = this.holder.c();
                if (position != -1) {
                    Object item = this.adapter.n(position);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                    this.adapter.onDeleteClick.invoke(item);
                }
                return;
            }
        }
    }
}
