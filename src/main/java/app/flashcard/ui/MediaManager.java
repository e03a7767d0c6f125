/*
 * Shows items and marks selectedPosition, both plain public fields read afresh on every bind, so a
 * change appears only once the affected rows are rebound. Each bind also puts new click, delete
 * and long-press listeners on the reused row, each capturing that row's item.
 */
package app.flashcard.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.google.android.material.card.MaterialCardView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * List adapter of the chapter-selection dialog: card sets or chapters, the selected row outlined.
 * A tap goes to onItemClick (item, position), the delete button to onDelete, and the long-press
 * menu to onSelect ("edit") and onAction ("move").
 */
public final class MediaManager extends RecyclerView.Adapter<ItemHolder> {
    public final Function2 onItemClick;
    public final Function1 onSelect;
    public final Function2 onAction;
    public final Function1 onDelete;
    /**
     * Starts as an empty list, so the list shows no rows until items is assigned.
     */
    public List<Object> items = Collections.emptyList();
    // -1 marks no selection.
    public int selectedPosition = -1;
    public boolean selectionMode;

    public MediaManager(Function2 onItemClick, Function1 onSelect, Function2 onAction, Function1 onDelete) {
        this.onItemClick = onItemClick;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onDelete = onDelete;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = items.get(position);
        // An item that is neither a CardSet nor a Chapter leaves the title text as it was.
        if (item instanceof CardSet) {
            holder.title.setText(((CardSet) item).getCategory());
        } else if (item instanceof Chapter) {
            holder.title.setText(((Chapter) item).getName());
        }
        MaterialCardView card = (MaterialCardView) holder.root;
        // Both branches set width and colour, because a row may be reused from a selected
        // position. With selectedPosition 2, only the row bound at 2 gets the 5-pixel stroke, and
        // -1 matches no row.
        if (selectedPosition == position) {
            card.setStrokeWidth(5);
            card.setStrokeColor(Color.parseColor("#FF5B1BA2"));
        } else {
            card.setStrokeWidth(0);
            card.setStrokeColor(Color.TRANSPARENT);
        }
        // The position is read when tapped, not when bound, so the callback gets the row's current
        // index even if items moved since the bind.
        holder.root.setOnClickListener(v -> onItemClick.invoke(item, holder.getBindingAdapterPosition()));
        holder.deleteButton.setOnClickListener(v -> onDelete.invoke(item));
        holder.root.setOnLongClickListener(new LongPressListener(this, holder, item));
    }
}
