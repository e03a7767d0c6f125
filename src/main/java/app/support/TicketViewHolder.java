/*
 * Holds a ticket row's binding for a RecyclerView and uses its CardView as the item view. Each
 * holder attaches its own ItemClickListener to the card, built from code 1, the holder itself and
 * the adapter.
 */
package app.support;

import androidx.cardview.widget.CardView;

import app.dictionary.VocabAdapter;

import app.dictionary2.ItemClickListener;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.TicketItemBinding;

public final class TicketViewHolder extends ViewHolder {
    public final TicketItemBinding binding;

    public TicketViewHolder(VocabAdapter adapter, TicketItemBinding binding) {
        // The card field is cast to CardView, so a binding whose card is any other type fails here
        // with ClassCastException.
        super((CardView) binding.card);
        this.binding = binding;

        ((CardView) binding.card).setOnClickListener(new ItemClickListener(1, this, adapter));
    }
}
