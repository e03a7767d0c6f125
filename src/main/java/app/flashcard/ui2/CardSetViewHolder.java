package app.flashcard.ui2;

import com.google.android.material.card.MaterialCardView;

import app.ui.AnimationHost;
import h3.r0_2;

/**
 * Holder for a card-set row; the root view passed up is the card view held by the binding.
 */
public final class CardSetViewHolder extends r0_2 {
    public final AnimationHost binding;

    public CardSetViewHolder(AnimationHost animationHost) {
        super((MaterialCardView) animationHost.m);
        this.binding = animationHost;
    }
}
