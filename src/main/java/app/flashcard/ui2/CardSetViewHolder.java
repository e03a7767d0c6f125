/*
 * Holds a card-set row's binding and uses the binding's card view as the RecyclerView item view;
 * CardSetClickListener reads the live position through c.
 */
package app.flashcard.ui2;

import com.google.android.material.card.MaterialCardView;

import app.ui.ListItemCardsetBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CardSetViewHolder extends RecyclerView.ViewHolder {
    public final ListItemCardsetBinding binding;

    public CardSetViewHolder(ListItemCardsetBinding animationHost) {
        super((MaterialCardView) animationHost.m);
        this.binding = animationHost;
    }

    /** The row's current position, read at click time (-1 when unbound). */
    public int c() {
        return getBindingAdapterPosition();
    }
}
