/*
 * Holds an inflated row for PlaceholderAdapter without referencing any child view.
 */
package app.dictionary2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
