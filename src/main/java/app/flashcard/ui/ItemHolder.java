/*
 * Looks up the row's title and delete button once per holder, so MediaManager's bind only sets
 * text, outline and listeners on cached views.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;

/**
 * Row of the chapter-selection list (layout item_set_card): the card, its title and its delete
 * button.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final TextView title;
    public final ImageButton deleteButton;

    public ItemHolder(View view) {
        super(view);
        // The root is the inflated card itself, which MediaManager casts to MaterialCardView for
        // the outline.
        this.root = view;
        this.title = view.findViewById(R.id.set_card_title);
        this.deleteButton = view.findViewById(R.id.set_card_delete);
    }
}
