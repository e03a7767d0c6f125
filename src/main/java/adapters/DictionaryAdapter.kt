/*
 * Shows flashcards in a RecyclerView and turns taps and drags into calls to the four callbacks
 * given at construction. setItems replaces the adapter's own list, and onBindViewHolder wires each
 * row to its card. Once dragCallback is attached to an ItemTouchHelper, it reorders that same list
 * while a drag runs.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import java.util.Collections

/**
 * The library's card list. A row shows the card's two sides: tapping the row tells its category
 * and chapter, tapping a side shows that side's media, its delete button asks before deleting, and
 * a drag hands the new order on once, when it ends.
 */
class DictionaryAdapter(
    private val onCardClick: (Flashcard) -> Any?,
    private val onDeleteClick: (Flashcard) -> Any?,
    private val onReorder: (List<Flashcard>) -> Any?,
    private val onSideClick: (Flashcard, String) -> Any?,
) : RecyclerView.Adapter<DictionaryAdapter.CardHolder>() {
    /**
     * The adapter's private copy of the cards; drags reorder it and setItems replaces it, so the
     * caller's list is never touched.
     */
    private val items = ArrayList<Flashcard>()

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val frontText: TextView = view.findViewById(R.id.front_text)
        val backText: TextView = view.findViewById(R.id.back_text)
        val deleteButton: View = view.findViewById(R.id.delete_button)
    }

    /**
     * Copies the cards in rather than keeping the caller's list, then redraws every row; an empty
     * list leaves an empty view.
     */
    fun setItems(cards: List<Flashcard>) {
        items.clear()
        items.addAll(cards)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_library_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = items[position]
        holder.frontText.text = card.englishWord
        holder.backText.text = card.translation
        // Listeners are set on every bind because holders are recycled; each closure captures this
        // row's card, so a reused holder never reports the card it showed before.
        holder.itemView.setOnClickListener { onCardClick(card) }
        holder.frontText.setOnClickListener { onSideClick(card, "front") }
        holder.backText.setOnClickListener { onSideClick(card, "back") }
        holder.deleteButton.setOnClickListener { onDeleteClick(card) }
    }

    /** Rows move up and down under the finger; swiping does nothing. */
    val dragCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // NO_POSITION means a holder is no longer bound, for example during an update;
            // refusing the move keeps items and the view in step.
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            // Remove then insert moves one row: with A, B, C and a move from 0 to 2, removeAt
            // gives B, C and add(2, A) gives B, C, A.
            items.add(to, items.removeAt(from))
            notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // The list is passed as a copy, so the receiver cannot change the adapter's order; it
            // is also sent when a row is picked up and dropped back in place.
            onReorder(items.toList())
        }
    }
}
