package app.flashcard.ui2;

import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of a card-set row (list_item_cardset), the role the first commit gave the placeholder
 * app.ui.AnimationHost in CardSetAdapter: m the card (root), o the set's name, n its card count,
 * q the edit button and p the delete button.
 */
public final class CardSetRowBinding {
    public final MaterialCardView m;
    public final TextView o;
    public final TextView n;
    public final ImageButton q;
    public final ImageButton p;

    public CardSetRowBinding(MaterialCardView root, TextView categoryTitle, TextView cardsCount, ImageButton editButton, ImageButton removeButton) {
        this.m = root;
        this.o = categoryTitle;
        this.n = cardsCount;
        this.q = editButton;
        this.p = removeButton;
    }
}
