/*
 * Shows a list of Flashcard rows in a RecyclerView and tracks a selection of them, passing user
 * actions out through the Kotlin function fields and the listener objects created in
 * onBindViewHolder. Each bind picks one of two layouts by selectionView: a full row with answer
 * toggle, media buttons and two check boxes, or a compact one-line row with the drag handle shown.
 * selectCard starts a selection and detaches the ItemTouchHelper held in actionMode,
 * toggleSelection grows or shrinks it, and clearSelection ends it and reattaches the helper. These
 * methods share selectedCards, selectionMode and the recyclerView captured between attach and
 * detach, and they rebind the affected rows so each answer container follows set membership.
 */
package app.flashcard.ui2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.flashcard.view.FlashcardActionLambda;
import app.flashcard.view.MultiSelectLambda;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import androidx.core.widget.TextViewCompat;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;

public final class FlashcardAdapter extends ListAdapter {
    public final Function1 onCardClicked;
    public final Function2 onSelectionChanged;
    public final Function1 onCardLongClicked;
    public final Function3 onFlagClicked;
    public final Function3 onReminderClicked;
    public final Function1 onDeleteClicked;
    /** The same sixth argument, by what it does: saves the list in its new order when a drag ends. */
    public final Function1 onReorder;
    public final Function1 onItemClicked;
    public final boolean showCounter;
    /**
     * Starts with a fixed default string set in the constructor, and stays public and mutable so
     * callers can replace it.
     */
    public String categoryName;

    /**
     * Null when bit 0x200 of the constructor mask is set; each call site checks for null first and
     * passes whether a selection is active and how many cards are selected.
     */
    public final Function2 onSelectionCountChanged;
    /**
     * Cards currently selected, kept in insertion order without duplicates; membership uses
     * Flashcard's equals and hashCode, and a bound row shows its answer container only while its
     * card is in this set.
     */
    public final LinkedHashSet selectedCards = new LinkedHashSet();
    /**
     * True from selectCard until clearSelection; clearSelection does nothing while it is false.
     */
    public boolean selectionMode;
    /**
     * Chooses the layout in onBindViewHolder: false binds the full row, true binds the compact
     * one-line row with the drag handle.
     */
    public boolean selectionView;

    /**
     * Search text to highlight in each row's English word; empty turns highlighting off, and it
     * must not be null because binding calls length() on it.
     */
    public String highlightQuery = "";

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so the selection
     * methods only detach or reattach the touch helper while the adapter is attached to a list.
     */
    public RecyclerView recyclerView;

    /**
     * Drag and swipe helper that is taken off the list while a selection is active and given back
     * when it ends; null means there is no helper to toggle.
     */
    public ItemTouchHelper actionMode;

    /**
     * Worked example for the mask: 0x280 sets showCounter to false and onSelectionCountChanged to
     * null but keeps onItemClicked, while a mask of 0 keeps all three as passed.
     */
    public FlashcardAdapter(Function1 onCardClicked, Function2 onSelectionChanged, Function1 onCardLongClicked, Function3 onFlagClicked, Function3 onReminderClicked, Function1 onDeleteClicked, FlashcardActionLambda onItemClicked, MultiSelectLambda onSelectionCountChanged, int defaultsMask) {
        super(new ItemDiffCallback(2));
        this.onCardClicked = onCardClicked;
        this.onSelectionChanged = onSelectionChanged;
        this.onCardLongClicked = onCardLongClicked;
        this.onFlagClicked = onFlagClicked;
        this.onReminderClicked = onReminderClicked;
        this.onDeleteClicked = onDeleteClicked;
        this.onReorder = onDeleteClicked;
        // Set bits in defaultsMask mark arguments that fall back to their default values
        this.onItemClicked = (defaultsMask & 0x40) != 0 ? null : onItemClicked;
        this.showCounter = (defaultsMask & 0x80) == 0;
        this.onSelectionCountChanged = (defaultsMask & 0x200) != 0 ? null : onSelectionCountChanged;
        this.categoryName = "\u067e\u06cc\u0634\u200c\u0641\u0631\u0636";
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Sets visibility, line limits and listeners anew on each bind, because holders are recycled
     * and would otherwise keep the state of the card they showed before.
     */
    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        FlashcardViewHolder dictionaryViewHolder = (FlashcardViewHolder) viewHolder;
        Flashcard flashcard = (Flashcard) getItem(i);
        Objects.requireNonNull(flashcard);
        Flashcard word = flashcard;
        int total = getCurrentList().size();
        String query = this.highlightQuery;
        // The counter counts down from the top: with 10 cards, position 0 shows 10/10 and position
        // 9 shows 1/10.
        String valueOf = (total - i) + "/" + total;
        TextView textView = dictionaryViewHolder.counter;
        textView.setText(valueOf);
        TextView textView2 = dictionaryViewHolder.backText;
        // With a search query, case-insensitive matches in the English word get a background and a
        // foreground color span; without a query the plain word is shown.
        if (query.length() > 0) {
            String englishWord = word.getEnglishWord();
            CharSequence text = englishWord;
            if (query.length() != 0 && englishWord.length() != 0) {
                int length = query.length();
                String lowerCase = englishWord.toLowerCase(Locale.ROOT);
                String lowerCase2 = query.toLowerCase(Locale.ROOT);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(englishWord);
                // Each search resumes at the end of the previous match, so matches never overlap:
                // the word Banana with the query an marks 1 to 3 and 3 to 5, and the search from 5
                // finds nothing more.
                for (int indexOf = lowerCase.indexOf(lowerCase2, 0); indexOf >= 0; indexOf = lowerCase.indexOf(lowerCase2, indexOf + length)) {
                    int i2 = indexOf + length;
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the marks do not spread to text
                    // inserted at their edges.
                    spannableString.setSpan(new BackgroundColorSpan(-256), indexOf, i2, 33);
                    spannableString.setSpan(new ForegroundColorSpan(-16777216), indexOf, i2, 33);
                }
                text = spannableString;
            }
            textView2.setText(text);
        } else {
            textView2.setText(word.getEnglishWord());
        }
        View cardSelector = dictionaryViewHolder.cardImage;
        // The handle gets its drag listener on each bind, but it only takes touches in the compact
        // layout, because the full layout sets it GONE.
        cardSelector.setOnTouchListener(new DragTouchListener(this, dictionaryViewHolder));
        // Full layout: unlimited lines, answer toggle and both check boxes shown, drag handle and
        // answer parts hidden; the return at the end keeps the compact settings below from
        // running.
        if (!this.selectionView) {
            textView2.setMaxLines(Integer.MAX_VALUE);
            textView2.setEllipsize(null);
            dictionaryViewHolder.toggleAnswerButton.setVisibility(0);
            dictionaryViewHolder.frontCheckBox.setVisibility(0);
            dictionaryViewHolder.backCheckBox.setVisibility(0);
            cardSelector.setVisibility(8);
            // Applies the theme's textAppearance resource to the three buttons, and the same
            // resource id is handed to AnswerToggleListener.
            TypedValue typedValue = new TypedValue();
            dictionaryViewHolder.itemView.getContext().getTheme().resolveAttribute(android.R.attr.textAppearance, typedValue, true);
            TextViewCompat.setTextAppearance(dictionaryViewHolder.frontMediaButton, typedValue.resourceId);
            MaterialButton backMediaButton = dictionaryViewHolder.backMediaButton;
            TextViewCompat.setTextAppearance(backMediaButton, typedValue.resourceId);
            MaterialButton ratingButtons = dictionaryViewHolder.ratingButtons;
            TextViewCompat.setTextAppearance(ratingButtons, typedValue.resourceId);
            dictionaryViewHolder.answerLayout.setVisibility(8);
            dictionaryViewHolder.frontMediaContainer.setVisibility(8);
            dictionaryViewHolder.frontMediaButton.setVisibility(8);
            dictionaryViewHolder.ratingButtons.setVisibility(8);
            // The toggle label is set back to its fixed text on each bind, so a recycled row does
            // not keep the label of its previous card.
            dictionaryViewHolder.toggleAnswerButton.setText("\u0646\u0645\u0627\u06cc\u0634 \u067e\u0627\u0633\u062e \u06a9\u0627\u0645\u0644");
            dictionaryViewHolder.counter.setVisibility(0);
            textView2.setVisibility(0);
            dictionaryViewHolder.toggleAnswerButton.setOnClickListener(new AnswerToggleListener(typedValue.resourceId, word, dictionaryViewHolder, this));
            // Each media or rating button gets a FlashcardActionListener with this card and its
            // own index, 0, 1 or 2.
            dictionaryViewHolder.frontMediaButton.setOnClickListener(new FlashcardActionListener(this, word, 0));
            MaterialButton backMediaButton2 = dictionaryViewHolder.backMediaButton;
            backMediaButton2.setOnClickListener(new FlashcardActionListener(this, word, 1));
            MaterialButton ratingButtons2 = dictionaryViewHolder.ratingButtons;
            ratingButtons2.setOnClickListener(new FlashcardActionListener(this, word, 2));

            // The old listener is removed before setChecked, so restoring this card's stored state
            // on a recycled row does not fire a change for the card bound earlier; the listener
            // for this card is attached only afterwards.
            dictionaryViewHolder.frontCheckBox.setOnCheckedChangeListener(null);
            dictionaryViewHolder.frontCheckBox.setChecked(word.isReminderActive());
            dictionaryViewHolder.frontCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, word, dictionaryViewHolder, 0));

            dictionaryViewHolder.backCheckBox.setOnCheckedChangeListener(null);
            dictionaryViewHolder.backCheckBox.setChecked(word.isForReview());
            dictionaryViewHolder.backCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, word, dictionaryViewHolder, 1));

            // The answer container shows only for selected cards, so rebinding a row after a
            // selection change is what shows or hides it.
            dictionaryViewHolder.answerContainer.setVisibility(this.selectedCards.contains(word) ? 0 : 8);
            // The click listeners get 0 here and 1 in the compact layout, together with the card
            // and the holder.
            dictionaryViewHolder.itemView.setOnClickListener(new FlashcardClickListener(0, word, dictionaryViewHolder, this));
            dictionaryViewHolder.itemView.setOnLongClickListener(new FlashcardLongClickListener(this, word, 0));
            return;
        }
        // Compact layout: one ellipsized line, the answer parts, front media button, rating
        // buttons, toggle and check boxes hidden, and the drag handle shown.
        textView2.setMaxLines(1);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        dictionaryViewHolder.answerLayout.setVisibility(8);
        dictionaryViewHolder.frontMediaContainer.setVisibility(8);
        dictionaryViewHolder.frontMediaButton.setVisibility(8);
        dictionaryViewHolder.ratingButtons.setVisibility(8);
        dictionaryViewHolder.toggleAnswerButton.setVisibility(8);
        dictionaryViewHolder.frontCheckBox.setVisibility(8);
        dictionaryViewHolder.backCheckBox.setVisibility(8);
        cardSelector.setVisibility(0);
        dictionaryViewHolder.answerContainer.setVisibility(this.selectedCards.contains(word) ? 0 : 8);
        dictionaryViewHolder.itemView.setOnClickListener(new FlashcardClickListener(1, word, dictionaryViewHolder, this));
        dictionaryViewHolder.itemView.setOnLongClickListener(new FlashcardLongClickListener(this, word, 1));
    }

    /**
     * Inflates the row layout without attaching it, since RecyclerView adds item views itself,
     * passes it to ViewStyler.apply with the parent's context and then wraps it; the view type i
     * is not read, so every row shares one layout.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558517, parent, false);
        Context viewContext = parent.getContext();
        Objects.requireNonNull(inflate);
        com.bumptech.glide.ViewStyler.apply(viewContext, inflate);
        return new FlashcardViewHolder(inflate);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Dropping the reference means the adapter holds no list it no longer serves, and the
        // selection methods stop touching the helper.
        this.recyclerView = null;
    }

    /**
     * Rebinds the row at position from its card, so a check box the user toggled and then did
     * not confirm shows the card's stored state again.
     */
    public final void removeAt(int position) {
        notifyItemChanged(position);
    }

    /**
     * Starts a selection with item as the only selected card: sets selectionMode, detaches the
     * touch helper, rebinds the rows of earlier selections, then reports (true, 1) and rebinds
     * item's row.
     */
    public final void selectCard(Flashcard item) {
        this.selectionMode = true;

        RecyclerView currentRecyclerView = this.recyclerView;
        if (currentRecyclerView != null) {
            ItemTouchHelper itemTouchHelper = this.actionMode;
            if (itemTouchHelper != null) {
                // attachToRecyclerView(null) takes the helper off its list, so drag and swipe stop
                // until clearSelection gives it back.
                itemTouchHelper.attachToRecyclerView(null);
            }
        }

        // Earlier rows are only marked here; RecyclerView rebinds them on its next layout, after
        // the set below has been cleared, so they show as unselected, and cards that are no longer
        // listed give -1 and are skipped.
        for (Object previous : this.selectedCards) {
            int previousIndex = getCurrentList().indexOf(previous);
            if (previousIndex != -1) {
                notifyItemChanged(previousIndex);
            }
        }
        this.selectedCards.clear();
        this.selectedCards.add(item);
        Function2 function2 = this.onSelectionCountChanged;
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, this.selectedCards.size());
        }
        notifyItemChanged(getCurrentList().indexOf(item));
    }

    public final void clearSelection() {
        // Repeated calls, including one from toggleSelection after the mode has already ended, do
        // nothing.
        if (this.selectionMode) {
            this.selectionMode = false;

            RecyclerView recyclerViewForClear = this.recyclerView;
            if (recyclerViewForClear != null) {
                ItemTouchHelper itemTouchHelper2 = this.actionMode;
                if (itemTouchHelper2 != null) {
                    // Gives the touch helper back to the list so drag and swipe work again.
                    itemTouchHelper2.attachToRecyclerView(recyclerViewForClear);
                }
            }

            // Positions are collected before the set is cleared, because afterwards the cards that
            // need rebinding are no longer known; the rows are notified after the clear, so they
            // bind as unselected.
            LinkedHashSet selected = this.selectedCards;
            ArrayList<Integer> indices = new ArrayList<>(selected.size());

            for (Object element : selected) {

                Flashcard it = (Flashcard) element;

                int index = getCurrentList().indexOf(it);

                indices.add(Integer.valueOf(index));
            }
            this.selectedCards.clear();
            Function2 function22 = this.onSelectionCountChanged;
            if (function22 != null) {
                // Reports (false, 0) once the mode has ended.
                function22.invoke(Boolean.FALSE, 0);
            }
            for (Number each : indices) {
                int index2 = each.intValue();
                // Cards not found in the current list give -1 and are skipped.
                if (index2 != -1) {
                    notifyItemChanged(index2);
                }
            }
        }
    }

    /**
     * Adds item if it is absent and removes it if present: with A and B selected, toggling B
     * reports (true, 1), and toggling A then empties the set, so clearSelection ends the mode and
     * reports (false, 0). position must be item's row, because only that row is rebound here.
     */
    public final void toggleSelection(Flashcard item, int position) {
        if (this.selectedCards.contains(item)) {
            this.selectedCards.remove(item);
        } else {
            this.selectedCards.add(item);
        }
        if (this.selectedCards.isEmpty()) {
            clearSelection();
        } else {
            Function2 function2 = this.onSelectionCountChanged;
            if (function2 != null) {
                function2.invoke(Boolean.TRUE, this.selectedCards.size());
            }
        }
        notifyItemChanged(position);
    }

    /**
     * Walks the view tree depth first and marks case-insensitive matches of query in the current
     * text of each TextView, including subclasses such as buttons; views that are neither TextView
     * nor ViewGroup are left alone, and an empty query returns at once.
     */
    public static void highlightMatches(View view, String query) {
        if (query.length() == 0) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            Objects.requireNonNull(text);
            if (text.length() > 0) {
                String lowerCase = text.toString().toLowerCase(Locale.ROOT);
                String lowerCase2 = query.toLowerCase(Locale.ROOT);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
                int end;
                // Each match spans query.length() characters and the next search starts at its
                // end, so matches do not overlap.
                for (int indexOf = lowerCase.indexOf(lowerCase2, 0); indexOf >= 0; indexOf = lowerCase.indexOf(lowerCase2, end)) {
                    end = query.length() + indexOf;
                    spannableString.setSpan(new BackgroundColorSpan(-256), indexOf, end, 33);
                    spannableString.setSpan(new ForegroundColorSpan(-16777216), indexOf, end, 33);
                }
                textView.setText(spannableString);
            }
            return;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int count = viewGroup.getChildCount();
        int i = 0;
        while (i < count) {
            int index = i;
            i++;
            View child = viewGroup.getChildAt(index);
            highlightMatches(child, query);
        }
    }

    /**
     * Applies the text appearance resource to each TextView in the subtree, recursing through
     * ViewGroups; a TextView ends the descent and other views are skipped.
     */
    public static void setTextSizeRecursive(View view, int textAppearance) {
        if (view instanceof TextView) {
            TextViewCompat.setTextAppearance((TextView) view, textAppearance);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                setTextSizeRecursive(child, textAppearance);
            }
        }
    }

    /** The list's differ (homeCardsRefreshCoroutine submits through it): the adapter, whose submitList hands the list to its AsyncListDiffer. */
    public final ListAdapter getDiffer() {
        return this;
    }

    /** The list position of the card with this id, or RecyclerView.NO_POSITION when it isn't listed. */
    public final int getPositionFromFlashcardId(int id) {
        java.util.List list = getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            // This is a linear scan over the current list, and when ids repeat the first match
            // wins.
            if (((Flashcard) list.get(i)).getId() == id) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
