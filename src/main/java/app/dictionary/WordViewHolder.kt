/*
 * Holds the three text views of a suggestion row and colours the row's card by whether its
 * SuggestionItem is completed.
 */
package app.dictionary

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.brinetix.easyhefz.R

class WordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val wordText: TextView = itemView.requireViewById<TextView>(R.id.wordText)
    @JvmField
    val partOfSpeechText: TextView = itemView.requireViewById<TextView>(R.id.partOfSpeechText)
    @JvmField
    val meaningText: TextView = itemView.requireViewById<TextView>(R.id.meaningText)

    fun bind(item: SuggestionItem) {
        val context = itemView.context
        // The row's root view must be a MaterialCardView, or this cast throws.
        val card = itemView as MaterialCardView

        if (item.isCompleted) {
            card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.success))
            val textColor = ContextCompat.getColor(context, R.color.on_primary)
            wordText.setTextColor(textColor)
            partOfSpeechText.setTextColor(textColor)
            meaningText.setTextColor(textColor)
        } else {
            // A recycled holder may still carry the completed colours from an earlier item, so
            // uncompleted items are reset explicitly.
            resetColors()
        }
    }

    fun resetColors() {
        val context = itemView.context
        val card = itemView as MaterialCardView
        card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.background))
        val textColor = ContextCompat.getColor(context, R.color.text_primary)
        wordText.setTextColor(textColor)
        partOfSpeechText.setTextColor(textColor)
        meaningText.setTextColor(textColor)
    }
}
