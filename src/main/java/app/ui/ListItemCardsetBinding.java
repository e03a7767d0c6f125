/*
 * Holds the five views of one card-set row, handed in by whoever inflated the row; the constructor
 * only stores them and looks nothing up.
 */
package app.ui;

import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of a card-set row (list_item_cardset): the card (m), the card count (n), the set's
 * name (o), and the edit (q) and delete (p) buttons. app.flashcard.ui2.CardSetAdapter looks them up.
 */
public final class ListItemCardsetBinding {
    public final MaterialCardView m;
    public final TextView o;
    public final TextView n;
    public final ImageButton q;
    public final ImageButton p;

    /**
     * Argument order differs from field order: title goes to o, count to n, editButton to q and
     * removeButton to p.
     */
    public ListItemCardsetBinding(MaterialCardView root, TextView title, TextView count, ImageButton editButton, ImageButton removeButton) {
        this.m = root;
        this.o = title;
        this.n = count;
        this.q = editButton;
        this.p = removeButton;
    }
}
