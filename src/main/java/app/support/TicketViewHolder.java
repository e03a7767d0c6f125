package app.support;

import androidx.cardview.widget.CardView;

import dictionary.VocabAdapter3;

import app.dictionary2.ItemClickListener;

import recycler.ViewHolder;

import app.ui.AnimationHost;

/**
 * Holds one ticket row; the whole card is the click target.
 */
public final class TicketViewHolder extends ViewHolder {
    public final AnimationHost binding;

    public TicketViewHolder(VocabAdapter3 adapter, AnimationHost binding) {
        super((CardView) binding.card);
        this.binding = binding;

        ((CardView) binding.card).setOnClickListener(new ItemClickListener(1, this, adapter));
    }
}
