/*
 * Holds a RecyclerView row whose root, cast to MaterialCardView, becomes the item view, and keeps
 * the binding so binding code can reach its views.
 */
package app.flashcard.ui2;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CardViewHolder extends ViewHolder {
    public final UiManager binding;

    public CardViewHolder(UiManager binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
