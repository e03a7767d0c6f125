/*
 * Shows either dictionary entries or flashcard packs in a RecyclerView, chosen once by which
 * constructor runs and kept in type. Each mode has its own diff callback, row layout, view holder
 * and binding. onCreateViewHolder inflates and checks the row, and onBindViewHolder fills it from
 * getItem. It also attaches an ItemClickListener that passes the clicked item on to the callback
 * given at construction. The callback is held as ItemHandler and cast back for each mode, so its
 * class must match type.
 */
package app.dictionary2;

import app.flashcard.ui2.UiManager;
import app.helpers.DialogManager;
import app.helpers.DictionaryEntryBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.api.models.UserFlashcardPackDto;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;

import app.flashcard.ui2.CardViewHolder;
import app.flashcard.ui2.ItemDiffCallback;

import app.dictionary.DictionaryStateCallback;

import app.viewmodel.PackSelectHandler;

import app.functions.ItemHandler;

public final class EntryListAdapter extends ListAdapter {
    // 0 lists dictionary entries, 1 lists flashcard packs.
    public final int type;
    /**
     * Cast to DictionaryStateCallback in type 0, and to PackSelectHandler by the click listener in
     * type 1.
     */
    public final ItemHandler callback;

    /**
     * Pack mode diffs items with ItemDiffCallback(4) and forwards import clicks to the given
     * handler.
     */
    public EntryListAdapter(PackSelectHandler callback) {
        super(new ItemDiffCallback(4));
        this.type = 1;
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DictionaryEntry entry;
        switch (this.type) {
            case 0:
                DictionaryEntryViewHolder holder = (DictionaryEntryViewHolder) viewHolder;
                Object item = getItem(i);
                // A null at this position fails here with an exception rather than binding an
                // empty row.
                Intrinsics.checkNotNull(item);
                entry = (DictionaryEntry) item;
                DictionaryStateCallback onItemClicked = (DictionaryStateCallback) this.callback;

                DictionaryEntryBinding binding = holder.binding;
                ((TextView) binding.title).setText(entry.getEnglish());
                ((TextView) binding.translation).setText(entry.getTranslate());

                // The listener captures this entry and callback, so a recycled row is rewired with
                // its new entry on every bind.
                holder.itemView.setOnClickListener(new ItemClickListener(0, onItemClicked, entry));
                return;
            default:
                final CardViewHolder holder2 = (CardViewHolder) viewHolder;
                Object item2 = getItem(i);
                Intrinsics.checkNotNull(item2);
                final UserFlashcardPackDto pack = (UserFlashcardPackDto) item2;

                UiManager binding2 = holder2.binding;
                ((TextView) binding2.name).setText(pack.getName());
                String description = pack.getDescription();
                // A pack without a description shows a fixed fallback text instead of an empty
                // line.
                if (description == null) {
                    description = "\u062A\u0648\u0636\u06CC\u062D\u0627\u062A\u06CC \u0648\u062C\u0648\u062F \u0646\u062F\u0627\u0631\u062F";
                }
                ((TextView) binding2.description).setText(description);
                Button button = (Button) binding2.button;
                button.setText("\u0627\u06CC\u0645\u067E\u0648\u0631\u062A");
                // The adapter itself is the owner. ItemClickListener type 10 reads this.callback
                // when the button is clicked, not at bind time.
                button.setOnClickListener(new ItemClickListener(10, this, pack));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        int i;
        switch (this.type) {
            case 0:
                // Row views are looked up one by one, and i always holds the ID being checked, so
                // the exception names the first missing view.
                view = LayoutInflater.from(parent.getContext()).inflate(2131558531, parent, false);
                i = 2131362804;
                TextView englishWord = (TextView) ViewBindings.findChildViewById(view, 2131362804);
                if (englishWord != null) {
                    i = 2131362812;
                    TextView translatedWord = (TextView) ViewBindings.findChildViewById(view, 2131362812);
                    if (translatedWord != null) {
                        return new DictionaryEntryViewHolder(new DictionaryEntryBinding((LinearLayout) view, englishWord, translatedWord));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(2131558521, parent, false);
                i = 2131362046;
                Button button = (Button) ViewBindings.findChildViewById(view, 2131362046);
                if (button != null) {
                    i = 2131362544;
                    TextView description = (TextView) ViewBindings.findChildViewById(view, 2131362544);
                    if (description != null) {
                        i = 2131362545;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, 2131362545);
                        if (name != null) {
                            return new CardViewHolder(new UiManager((MaterialCardView) view, button, description, name, 6));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    /**
     * Entry mode judges identity by equals() and content by English text, through
     * EntryDiffCallback.ENTRY_CALLBACK.
     */
    public EntryListAdapter(DictionaryStateCallback callback) {
        super(EntryDiffCallback.ENTRY_CALLBACK);
        this.type = 0;
        this.callback = callback;
    }
}
