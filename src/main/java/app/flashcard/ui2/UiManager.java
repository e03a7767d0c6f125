/*
 * Holds one pack row's views, all fixed in the constructor, so the holder binding a pack reaches
 * the name, description, import button and card without lookups; role is stored with them and not
 * read here.
 */
package app.flashcard.ui2;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_personal_pack, one row of the personal packs list (EntryListAdapter's
 * pack mode, held by CardViewHolder): the card, its import button, the pack's description and
 * name. The first commit names this role with the shared placeholder app.helpers.UiManager (role 6);
 * it has its own class here.
 */
public final class UiManager {
    public final MaterialCardView root;
    public final Button button;
    public final TextView description;
    public final TextView name;
    public final int role;

    public UiManager(MaterialCardView root, Button button, TextView description, TextView name, int role) {
        this.root = root;
        this.button = button;
        this.description = description;
        this.name = name;
        this.role = role;
    }
}
