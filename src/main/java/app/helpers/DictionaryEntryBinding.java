/*
 * Keeps a dictionary row's root, word view and translation view together, so binding a result
 * needs no further lookup. The constructor only stores the three views it receives.
 */
package app.helpers;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout item_dictionary_entry, one row of the dictionary's results: the English word
 * (title) and its translation. EntryListAdapter inflates the row and looks the two views up.
 */
public final class DictionaryEntryBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView translation;

    public DictionaryEntryBinding(LinearLayout root, TextView title, TextView translation) {
        this.root = root;
        this.title = title;
        this.translation = translation;
    }
}
