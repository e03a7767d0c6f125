/*
 * Wraps a MediaItemBinder as a RecyclerView row, using the LinearLayout in its context field as
 * the item view.
 */
package app.support;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui3.MediaItemBinder;

public final class MessageViewHolder extends ViewHolder {
    public final MediaItemBinder binding;

    public MessageViewHolder(MediaItemBinder binding) {

        super((LinearLayout) binding.context);
        this.binding = binding;
    }
}
