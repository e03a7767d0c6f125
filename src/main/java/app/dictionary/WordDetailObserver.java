/*
 * Reacts to three kinds of value, chosen by kind: a DictionaryEntry fills the detail screen, a
 * list of meanings goes to the meaning adapter, and a Boolean toggles the clip loading state. Each
 * step reads the fragment's view binding afresh and null-checks it, so this observer may only fire
 * while the fragment's view exists, or the Kotlin check throws. For an entry, the media button,
 * the examples section and the clips section are each shown or hidden, and the example adapter's
 * list is replaced in place.
 */
package app.dictionary;

import androidx.lifecycle.LiveData;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.WordDetailBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.brinetix.easyhefz.dic.WordDetailFragment;
import com.brinetix.easyhefz.dic.ExamplesTypeToken;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class WordDetailObserver implements Function1 {
    /**
     * 0 handles entries, 1 handles meaning lists, and any other value handles the loading flag.
     */
    public final int kind;
    public final WordDetailFragment fragment;

    public WordDetailObserver(WordDetailFragment wordDetailFragment, int i) {
        this.kind = i;
        this.fragment = wordDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit; the result carries no data.
        Unit unit = Unit.INSTANCE;
        WordDetailFragment wordDetailFragment = this.fragment;
        switch (this.kind) {
            case 0:
                DictionaryEntry dictionaryEntry = (DictionaryEntry) obj;
                // A null entry means there is nothing to show and takes the else branch below,
                // which hides every section.
                if (dictionaryEntry != null) {
                    WordDetailBinding wordDetailBinding = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding);
                    ((TextView) wordDetailBinding.translateText).setText(dictionaryEntry.getTranslate());
                    WordDetailBinding wordDetailBinding2 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding2);
                    ((TextView) wordDetailBinding2.pronunciationText).setText(dictionaryEntry.getPronunciation());
                    WordDetailBinding wordDetailBinding3 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding3);
                    ((TextView) wordDetailBinding3.descriptionsText).setText(dictionaryEntry.getDescriptions());
                    WordDetailBinding wordDetailBinding4 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding4);
                    ((MaterialButton) wordDetailBinding4.actionButton).setEnabled(true);
                    String mediaUrl = dictionaryEntry.getMediaUrl();
                    // Both null and empty URLs hide the button. When the button is shown, a new
                    // WordAudioClickListener of kind 0 is attached, so a tap launches the media
                    // coroutine for this entry.
                    if (mediaUrl != null && mediaUrl.length() != 0) {
                        WordDetailBinding wordDetailBinding5 = wordDetailFragment.binding;
                        Intrinsics.checkNotNull(wordDetailBinding5);
                        ((MaterialButton) wordDetailBinding5.mediaButton).setVisibility(0);
                        WordDetailBinding wordDetailBinding6 = wordDetailFragment.binding;
                        Intrinsics.checkNotNull(wordDetailBinding6);
                        ((MaterialButton) wordDetailBinding6.mediaButton).setOnClickListener(new WordAudioClickListener(wordDetailFragment, dictionaryEntry, 0));
                    } else {
                        WordDetailBinding wordDetailBinding7 = wordDetailFragment.binding;
                        Intrinsics.checkNotNull(wordDetailBinding7);
                        ((MaterialButton) wordDetailBinding7.mediaButton).setVisibility(8);
                    }
                    String examplesJson = dictionaryEntry.getExamplesJson();
                    // Blank JSON, such as whitespace only, is handled like missing JSON and takes
                    // the final else branch.
                    if (examplesJson != null && !StringsKt.isBlank(examplesJson)) {
                        try {
                            // The type token gives Gson a generic type, so it can build typed
                            // elements rather than raw maps.
                            Type type = new ExamplesTypeToken().getType();
                            Object objFromJson = wordDetailFragment.gson.fromJson(examplesJson, type);
                            // Gson returns null for the JSON text null. This check then throws,
                            // and the catch below handles it like any other parse error.
                            Intrinsics.checkNotNullExpressionValue(objFromJson, "fromJson(...)");
                            List list = (List) objFromJson;
                            if (!list.isEmpty()) {
                                WordDetailBinding wordDetailBinding8 = wordDetailFragment.binding;
                                Intrinsics.checkNotNull(wordDetailBinding8);
                                ((TextView) wordDetailBinding8.examplesTitle).setVisibility(0);
                                WordDetailBinding wordDetailBinding9 = wordDetailFragment.binding;
                                Intrinsics.checkNotNull(wordDetailBinding9);
                                ((RecyclerView) wordDetailBinding9.examplesRecyclerView).setVisibility(0);
                                ContentAdapter contentAdapter = wordDetailFragment.exampleAdapter;
                                if (contentAdapter != null) {
                                    // The cast requires an adapter built with kind 0, which
                                    // allocates an ArrayList. Clearing and then adding refills the
                                    // same list the adapter reads.
                                    ArrayList examples = (ArrayList) contentAdapter.examples;
                                    examples.clear();
                                    examples.addAll(list);
                                    // Every row is redrawn, since no item-level change is
                                    // computed.
                                    contentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A list that parses but is empty hides the examples section.
                                WordDetailBinding wordDetailBinding10 = wordDetailFragment.binding;
                                Intrinsics.checkNotNull(wordDetailBinding10);
                                ((TextView) wordDetailBinding10.examplesTitle).setVisibility(8);
                                WordDetailBinding wordDetailBinding11 = wordDetailFragment.binding;
                                Intrinsics.checkNotNull(wordDetailBinding11);
                                ((RecyclerView) wordDetailBinding11.examplesRecyclerView).setVisibility(8);
                            }
                        } catch (Exception e) {
                            // Any failure while parsing or filling the examples ends up here. The
                            // stack trace is printed, a toast is shown and the examples section is
                            // hidden.
                            e.printStackTrace();
                            wordDetailFragment.showToast("خطا در پارس کردن مثال\u200cها");
                            WordDetailBinding wordDetailBinding12 = wordDetailFragment.binding;
                            Intrinsics.checkNotNull(wordDetailBinding12);
                            ((TextView) wordDetailBinding12.examplesTitle).setVisibility(8);
                            WordDetailBinding wordDetailBinding13 = wordDetailFragment.binding;
                            Intrinsics.checkNotNull(wordDetailBinding13);
                            ((RecyclerView) wordDetailBinding13.examplesRecyclerView).setVisibility(8);
                        }
                    } else {
                        WordDetailBinding wordDetailBinding14 = wordDetailFragment.binding;
                        Intrinsics.checkNotNull(wordDetailBinding14);
                        ((TextView) wordDetailBinding14.examplesTitle).setVisibility(8);
                        WordDetailBinding wordDetailBinding15 = wordDetailFragment.binding;
                        Intrinsics.checkNotNull(wordDetailBinding15);
                        ((RecyclerView) wordDetailBinding15.examplesRecyclerView).setVisibility(8);
                        // Adding EmptyList adds nothing. The effect of this block is to drop
                        // examples left over from a previous entry.
                        ContentAdapter contentAdapter2 = wordDetailFragment.exampleAdapter;
                        if (contentAdapter2 != null) {
                            ArrayList examples2 = (ArrayList) contentAdapter2.examples;
                            examples2.clear();
                            examples2.addAll(EmptyList.INSTANCE);
                            contentAdapter2.notifyDataSetChanged();
                        }
                    }
                    // The clips section is shown for every non-null entry, whether or not it has
                    // examples.
                    WordDetailBinding wordDetailBinding16 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding16);
                    ((TextView) wordDetailBinding16.clipsTitle).setVisibility(0);
                    WordDetailBinding wordDetailBinding17 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding17);
                    ((ChipGroup) wordDetailBinding17.clipsChipGroup).setVisibility(0);
                    // With usedFallback set, the pronunciation is rebound now that an entry is
                    // present.
                    if (wordDetailFragment.usedFallback) {
                        wordDetailFragment.bindPronunciation();
                    }
                } else {
                    // Unlike the entry branch, this branch also hides the movie clips list, which
                    // is otherwise controlled by the loading flag branch.
                    WordDetailBinding wordDetailBinding18 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding18);
                    ((TextView) wordDetailBinding18.clipsTitle).setVisibility(8);
                    WordDetailBinding wordDetailBinding19 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding19);
                    ((ChipGroup) wordDetailBinding19.clipsChipGroup).setVisibility(8);
                    WordDetailBinding wordDetailBinding20 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding20);
                    ((RecyclerView) wordDetailBinding20.recyclerViewMovieClips).setVisibility(8);
                    WordDetailBinding wordDetailBinding21 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding21);
                    ((TextView) wordDetailBinding21.examplesTitle).setVisibility(8);
                    WordDetailBinding wordDetailBinding22 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding22);
                    ((RecyclerView) wordDetailBinding22.examplesRecyclerView).setVisibility(8);
                    WordDetailBinding wordDetailBinding23 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding23);
                    ((MaterialButton) wordDetailBinding23.actionButton).setEnabled(false);
                    WordDetailBinding wordDetailBinding24 = wordDetailFragment.binding;
                    Intrinsics.checkNotNull(wordDetailBinding24);
                    ((MaterialButton) wordDetailBinding24.mediaButton).setVisibility(8);
                }
                return unit;
            case 1:
                List list2 = (List) obj;
                // Null or empty lists are ignored, so the adapter keeps whatever it showed before.
                // submitList compares the new list against the current one.
                if (list2 != null && !list2.isEmpty()) {
                    ListAdapter dictionaryAdapter = wordDetailFragment.meaningAdapter;
                    // If meaningAdapter is not set yet, the list is dropped.
                    if (dictionaryAdapter != null) {
                        dictionaryAdapter.submitList(list2);
                    }
                }
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                WordDetailBinding wordDetailBinding25 = wordDetailFragment.binding;
                Intrinsics.checkNotNull(wordDetailBinding25);
                ProgressBar clipsProgressBar = (ProgressBar) wordDetailBinding25.clipsProgressBar;
                Intrinsics.checkNotNullExpressionValue(clipsProgressBar, "clipsProgressBar");
                // A null flag throws here instead of falling back to a default.
                Intrinsics.checkNotNull(bool);
                // true shows the progress bar (0 is VISIBLE) and hides the clip list (8 is GONE),
                // and false does the reverse, so exactly one of the two is visible at a time.
                clipsProgressBar.setVisibility(bool.booleanValue() ? 0 : 8);
                WordDetailBinding wordDetailBinding26 = wordDetailFragment.binding;
                Intrinsics.checkNotNull(wordDetailBinding26);
                RecyclerView recyclerViewMovieClips = (RecyclerView) wordDetailBinding26.recyclerViewMovieClips;
                Intrinsics.checkNotNullExpressionValue(recyclerViewMovieClips, "recyclerViewMovieClips");
                recyclerViewMovieClips.setVisibility(bool.booleanValue() ? 8 : 0);
                WordDetailBinding wordDetailBinding27 = wordDetailFragment.binding;
                Intrinsics.checkNotNull(wordDetailBinding27);
                ((ChipGroup) wordDetailBinding27.clipsChipGroup).setEnabled(!bool.booleanValue());
                return unit;
        }
    }
}
