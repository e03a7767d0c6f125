/*
 * Wraps a DictionaryEntryBinding so EntryListAdapter can reach an entry row's title and
 * translation views. The binding's root, cast to LinearLayout, becomes the item view.
 */
package app.dictionary2;

import app.helpers.DictionaryEntryBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class DictionaryEntryViewHolder extends RecyclerView.ViewHolder {
    public final DictionaryEntryBinding binding;

    public DictionaryEntryViewHolder(DictionaryEntryBinding dialogManager) {
        super((LinearLayout) dialogManager.root);
        this.binding = dialogManager;
    }
}
