/*
 * Wraps one example row's view; ContentAdapter finds its two texts through itemView on each bind.
 */
package app.dictionary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExampleViewHolder extends RecyclerView.ViewHolder {
    public ExampleViewHolder(final View view) {
        super(view);
    }
}
