package app.dictionary2;

import app.helpers.DialogManager;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder keeping the binding whose root is the row's LinearLayout.
 */
public final class DictionaryEntryViewHolder extends RecyclerView.ViewHolder {
    public final DialogManager binding;

    public DictionaryEntryViewHolder(DialogManager dialogManager) {
        super((LinearLayout) dialogManager.root);
        this.binding = dialogManager;
    }
}
