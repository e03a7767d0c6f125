/*
 * Shows a filterable RecyclerView list that mixes CardSet and Chapter entries. Every entry uses
 * the same card layout. The entry at selectedPosition is drawn with a stroke and a higher
 * elevation. Callers fill filteredItems and set selectedPosition, and only filteredItems controls
 * the item count and what gets bound. Clicks, long presses and delete presses are passed to the
 * constructor callbacks together with the bound item. isEngMode hides the delete button and leaves
 * it with no handler.
 */
package app.flashcard.ui

import filter.SelectionFilter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter

/**
 * Adapter for displaying CardSet and Chapter items with long-press functionality
 */
class CardSetAdapter(
    private val isEngMode: Boolean,
    private val onItemClick: SelectionHandler,
    private val onAnalysisClick: StoreRepository,
    private val onVideoClick: StoreRepository,
    private val onItemLongClick: SelectionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Not read by this adapter's own methods; counting and binding use only filteredItems.
     */
    var items: List<Any> = emptyList()
    var filteredItems: List<Any> = emptyList()
    /**
     * -1 highlights nothing, because no adapter position equals -1.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int = filteredItems.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_set_card, parent, false)
        return CardSetViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CardSetViewHolder.
        val viewHolder = holder as CardSetViewHolder
        val item = filteredItems[position]

        viewHolder.deleteButton.visibility = if (isEngMode) View.GONE else View.VISIBLE

        // Computed once and captured by both listeners: true for a CardSet, false for a Chapter or
        // any other type.
        val isCardSet = item is CardSet
        // An item of any other type keeps the title, divider and edit-button state the recycled
        // holder last had.
        when {
            item is CardSet -> {
                viewHolder.titleView.text = item.category
                viewHolder.divider.visibility = View.GONE
                if (viewHolder.editButton != null) {
                    viewHolder.editButton.visibility = View.GONE
                }
            }
            item is Chapter -> {
                viewHolder.titleView.text = item.name
                viewHolder.divider.visibility = View.GONE
                if (viewHolder.editButton != null) {
                    viewHolder.editButton.visibility = View.GONE
                }
            }
        }

        // This cast requires the root view of item_set_card to be a MaterialCardView.
        val card = holder.itemView as MaterialCardView

        // Apply visual update for selected item
        if (selectedPosition == position) {
            card.strokeWidth = 5
            card.setStrokeColor(Color.parseColor("#FF5B1BA2"))
            card.cardElevation = 12f
        } else {
            card.strokeWidth = 0
            card.setStrokeColor(Color.TRANSPARENT)
            card.cardElevation = 4f
        }
        // Item click listener
        holder.itemView.setOnClickListener {
            // The position is the one captured when this holder was bound.
            onItemClick(position, isCardSet, item)
        }

        if (!isEngMode) {
            viewHolder.deleteButton.setOnClickListener { onVideoClick(item) }
        }

        // Long-press listener
        holder.itemView.setOnLongClickListener {
            onItemLongClick(viewHolder, isCardSet, item)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }

    }

    /**
     * Each call builds a new SelectionFilter that is handed this adapter.
     */
    override fun getFilter(): Filter = SelectionFilter(this)
}
