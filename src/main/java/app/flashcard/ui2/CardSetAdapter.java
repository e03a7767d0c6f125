/*
 * Displays card sets with their card counts in a RecyclerView list of CardSetWithCount items,
 * diffed by ItemDiffCallback kind 0, which keys rows by category. The three CategoryActionHandler
 * callbacks are passed in once at construction. Each bind wires the row's card view and its two
 * image buttons to CardSetClickListener instances, which look the item up again through n at click
 * time. Row views are inflated from list_item_cardset and wrapped in a ListItemCardsetBinding only
 * after every required child has been found.
 */
package app.flashcard.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.CardSetWithCount;

import anki.CategoryActionHandler;
import app.ui.ListItemCardsetBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class CardSetAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final CategoryActionHandler onItemClick;
    public final CategoryActionHandler onEditClick;
    public final CategoryActionHandler onDeleteClick;

    public CardSetAdapter(CategoryActionHandler categoryActionHandler, CategoryActionHandler categoryActionHandler2, CategoryActionHandler categoryActionHandler3) {
        // With kind 0, rows that share a category count as one item, so a changed count updates
        // the existing row instead of replacing it.
        super(new ItemDiffCallback(0));
        this.onItemClick = categoryActionHandler;
        this.onEditClick = categoryActionHandler2;
        this.onDeleteClick = categoryActionHandler3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardSetViewHolder cardSetViewHolder = (CardSetViewHolder) viewHolder;
        CardSetWithCount cardSetWithCount = (CardSetWithCount) getItem(position);
        if (cardSetWithCount != null) {
            // The count label is the number followed by a fixed card-unit word. Every bind
            // replaces all three listeners with kinds 0, 1 and 2. The listeners hold the holder
            // and adapter rather than the item, so a recycled row never reports the previous item.
            ListItemCardsetBinding animationHost = cardSetViewHolder.binding;
            ((TextView) animationHost.o).setText(cardSetWithCount.getCardSet().getCategory());
            ((TextView) animationHost.n).setText(cardSetWithCount.getCardCount() + " کارت");
            ((MaterialCardView) animationHost.m).setOnClickListener(new CardSetClickListener(cardSetViewHolder, this, 0));
            ((ImageButton) animationHost.q).setOnClickListener(new CardSetClickListener(cardSetViewHolder, this, 1));
            ((ImageButton) animationHost.p).setOnClickListener(new CardSetClickListener(cardSetViewHolder, this, 2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_cardset, viewGroup, false);
        // missingId always names the view about to be checked, so when a lookup fails, the
        // exception reports the first absent ID.
        int missingId = R.id.category_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.category_title);
        if (textView != null) {
            missingId = R.id.cards_count;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.cards_count);
            if (textView2 != null) {
                missingId = R.id.edit_btn;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.edit_btn);
                if (imageButton != null) {
                    missingId = R.id.remove_btn;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.remove_btn);
                    if (imageButton2 != null) {
                        missingId = R.id.stop;
                        // The guideline must exist but is not stored in the binding.
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.stop);
                        if (guideline != null) {
                            return new CardSetViewHolder(new ListItemCardsetBinding((MaterialCardView) rootView, textView, textView2, imageButton, imageButton2));
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; a layout without edit_btn, for
        // example, fails here with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /** The row's item, as CardSetClickListener reads it at click time. */
    public Object n(int position) {
        return getItem(position);
    }
}
