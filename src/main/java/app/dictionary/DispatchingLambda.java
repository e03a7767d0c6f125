/*
 * A two-argument function whose caseId picks one of several unrelated handlers, each reading the
 * captured object and both arguments in its own way. The handlers fill the dictionary search box
 * from a fragment result, handle taps on suggestion items, confirm switching a chapter's review on
 * or off, forward flashcard side taps, find delimiters while splitting text, and store a media
 * size. The two delimiter finders (cases 4 and 5) return a Pair of start index and match length,
 * or null when nothing matches. Every other branch returns Unit. The captured object's type has to
 * match caseId, or the cast throws ClassCastException.
 */
package app.dictionary;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelKt;

import binding.DictionaryBinding;
import anki.ChapterDialogClickListener;
import anki.ConfirmClickListener;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.dic.DictionaryFragment;
import com.brinetix.easyhefz.dic.SuggestedWordsFragment;
import com.brinetix.easyhefz.drawer.ChapterListFragment;
import com.brinetix.easyhefz.drawer.LibraryFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import androidx.appcompat.app.AlertDialog;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import app.media.MediaBubbleController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class DispatchingLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    /**
     * Its type depends on caseId: DictionaryFragment (0), SuggestedWordsFragment (1),
     * ChapterListFragment (2), LibraryFragment (3), char[] (4), a List of String (5), and
     * MediaBubbleController for any other value.
     */
    public final Object captured;

    public DispatchingLambda(int i, Object target) {
        this.caseId = i;
        this.captured = target;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Unit unit = Unit.INSTANCE;
        Object result = null;
        Object target = this.captured;
        switch (this.caseId) {
            case 0:
                String requestKey = (String) firstArg;
                Bundle bundle = (Bundle) secondArg;
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                String word = bundle.getString("word");
                // A missing or empty "word" in the result bundle is ignored, and the search box
                // stays untouched.
                if (word != null && word.length() != 0) {
                    DictionaryBinding dictionaryBinding = ((DictionaryFragment) target).binding;
                    Intrinsics.checkNotNull(dictionaryBinding);
                    SearchView searchView = (SearchView) dictionaryBinding.searchView;
                    // puts the word into the search box and submits it
                    searchView.setQuery(word, true);
                }
                return unit;
            case 1:
                SuggestionItem suggestionItem = (SuggestionItem) firstArg;
                ((Integer) secondArg).getClass();
                Intrinsics.checkNotNullParameter(suggestionItem, "item");
                SuggestedWordsFragment suggestedWordsFragment = (SuggestedWordsFragment) target;
                BrowseMode browseMode = (BrowseMode) suggestedWordsFragment.getViewModel().step.getValue();
                // The current browse step is mapped to 1, 2 or 3; a null step gives -1 and the tap
                // is ignored.
                int modeIndex = browseMode == null ? -1 : SuggestMode.$SwitchMap$dictionary$BrowseMode[browseMode.ordinal()];
                if (modeIndex == -1) {
                    return unit;
                }
                String itemName = suggestionItem.name;
                // In the level step, tapping an item selects that level by name.
                if (modeIndex == 1) {
                    suggestedWordsFragment.getViewModel().selectLevel(itemName);
                } else if (modeIndex == 2) {
                    // A topic tap needs a level chosen first; without one the tap is dropped.
                    if (suggestedWordsFragment.getViewModel().currentLevel == null) {
                        return unit;
                    }
                    VocabViewModel viewModel = suggestedWordsFragment.getViewModel();
                    Intrinsics.checkNotNullParameter(itemName, "category");
                    // The message is a fixed prefix plus the topic name, and the step moves to
                    // WORDS before the word list is built.
                    viewModel.mutableMessage.setValue("موضوع: ".concat(itemName));
                    viewModel.mutableStep.setValue(BrowseMode.WORDS);
                    // chapterCounts maps each word (the String key) to its WordEntry; a WordEntry
                    // holds the word's category and its chapter list.
                    Iterable entries = (Iterable) viewModel.chapterCounts.entrySet();
                    ArrayList matchingEntries = new ArrayList();
                    Iterator entryIterator = entries.iterator();
                    // The words of the current level that belong to the picked topic
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        WordEntry wordEntry = (WordEntry) entry.getValue();
                        // A word is kept when its category equals the current level and its
                        // chapter list contains the picked topic.
                        if (wordEntry.getCategory().equals(viewModel.currentLevel) && wordEntry.getChapters().contains(itemName)) {
                            matchingEntries.add(entry);
                        }
                    }
                    ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingEntries, 10));
                    Iterator keyIterator = matchingEntries.iterator();
                    while (keyIterator.hasNext()) {
                        keys.add((String) ((Map.Entry) keyIterator.next()).getKey());
                    }
                    // Words are sorted by natural String order; for example, "bank" and "apple"
                    // become "apple", "bank".
                    Iterable words = CollectionsKt.sorted(keys);
                    ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10));
                    for (Object listedWord : words) {
                        // Each word becomes an item with an empty second field, a book emoji and
                        // false as its last argument.
                        items.add(new SuggestionItem((String) listedWord, "", "📖", false));
                    }
                    viewModel.items = items;
                    viewModel.isReady = false;
                    // The new items and isReady=false are set first; then FilterWordsContinuation
                    // is launched with the view model in its scope on Dispatchers.Default.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new FilterWordsContinuation(viewModel));
                } else if (modeIndex == 3) {
                    VocabViewModel viewModel = suggestedWordsFragment.getViewModel();
                    Intrinsics.checkNotNullParameter(itemName, "word");
                    try {
                        // In the words step, a tap opens the word detail screen with the word
                        // under "englishWord".
                        Bundle arguments = BundleKt.bundleOf(new Pair("englishWord", itemName));
                        NavHostFragment.findNavController(suggestedWordsFragment).navigate(R.id.action_global_to_wordDetailFragment, arguments, null);
                    } catch (Exception e) {
                        // When navigation fails, a long toast (1 is Toast.LENGTH_LONG) shows the
                        // exception message, and the error is logged.
                        Toast.makeText(suggestedWordsFragment.getContext(), "خطا در ناوبری: " + e.getMessage(), 1).show();
                        Log.e("SuggestedWordsFragment", "Navigation to WordDetailFragment failed. Check nav_graph.", e);
                    }
                } else {
                    // Reached only if the step maps to a value other than 1, 2 or 3.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 2:
                ChapterWithCount chapterWithCount = (ChapterWithCount) firstArg;
                boolean booleanValue = ((Boolean) secondArg).booleanValue();
                Intrinsics.checkNotNullParameter(chapterWithCount, "chapter");
                ChapterListFragment chapterListFragment = (ChapterListFragment) target;
                chapterListFragment.getClass();
                // The state word in the message follows the requested new value: the first for
                // true, the second for false.
                String state = booleanValue ? "فعال" : "غیرفعال";
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(chapterListFragment.requireContext()).setTitle("تغییر وضعیت مرور فصل");
                // The question includes the chapter's flashcard count, so the user sees how many
                // cards the change affects.
                String message = "آیا می\u200cخواهید مرور را برای تمام "
                        + chapterWithCount.getFlashcardCount()
                        + " کارت این فصل " + state
                        + " کنید؟";
                alertDialogBuilder.setMessage(message);
                // The dialog only asks; the change itself is left to the listener on the positive
                // button, which gets the chapter and the requested state.
                alertDialogBuilder.setPositiveButton("بله", new ConfirmClickListener(0, chapterListFragment, chapterWithCount, booleanValue));
                alertDialogBuilder.setNegativeButton("خیر", new ChapterDialogClickListener(chapterListFragment, chapterWithCount, 2));
                alertDialogBuilder.show();
                return unit;
            case 3:
                Flashcard flashcard = (Flashcard) firstArg;
                String side = (String) secondArg;
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                Intrinsics.checkNotNullParameter(side, "side");
                ((LibraryFragment) target).onFlashcardSideClick(flashcard.getId(), side);
                return unit;
            case 4:
                CharSequence charSequence = (CharSequence) firstArg;
                int intValue = ((Integer) secondArg).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                // Finds, case-sensitively, the first character from the captured array at or after
                // the start index. For example, with {',', ';'} and "a;b,c" from 0 it finds 1 and
                // returns (1, 1).
                int charIndex = StringsKt.indexOfAny(charSequence, (char[]) target, intValue, false);
                if (charIndex >= 0) {
                    // A single character always matches with length 1.
                    result = new Pair(Integer.valueOf(charIndex), 1);
                }
                return result;
            case 5:
                CharSequence sequence = (CharSequence) firstArg;
                int startIndex = ((Integer) secondArg).intValue();
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                List list = (List) target;
                Pair match;
                search: {
                    // With exactly one delimiter, a plain case-sensitive indexOf from the start
                    // index does the search.
                    if (list.size() == 1) {
                        int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String delimiter = (String) list.get(0);
                        int delimiterIndex = StringsKt.indexOf(sequence, delimiter, startIndex, false);
                        if (delimiterIndex >= 0) {
                            match = new Pair(Integer.valueOf(delimiterIndex), delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start becomes 0. The range runs up to sequence.length()
                        // inclusive, so the end position is also tried, where only an empty
                        // delimiter can match.
                        int index = startIndex >= 0 ? startIndex : 0;
                        IntProgression indices = new IntRange(index, sequence.length());
                        boolean isString = sequence instanceof String;
                        int step = indices.getStep();
                        int last = indices.getLast();
                        if (isString) {
                            // An IntRange always has step 1, so this test reduces to index <=
                            // last; when start is past the end, no match is possible.
                            if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                                while (true) {
                                    // At each position the delimiters are tried in list order, and
                                    // the first one that matches wins. For example, with ["a",
                                    // "ab"] at "ab", "a" is returned, not the longer "ab".
                                    Iterator candidates = list.iterator();
                                    Object candidate;
                                    String delimiter;
                                    do {
                                        if (!candidates.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = candidates.next();
                                        delimiter = (String) candidate;
                                    } while (!StringsKt.regionMatches(delimiter, 0, (String) sequence, index, delimiter.length(), false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        match = new Pair(Integer.valueOf(index), found);
                                        break search;
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                            while (true) {
                                Iterator candidates = list.iterator();
                                Object candidate;
                                String delimiter;
                                do {
                                    if (!candidates.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = candidates.next();
                                    delimiter = (String) candidate;
                                } while (!StringsKt.regionMatches(delimiter, 0, sequence, index, delimiter.length(), false));
                                String found = (String) candidate;
                                if (found != null) {
                                    match = new Pair(Integer.valueOf(index), found);
                                    break search;
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // The found (index, delimiter) pair becomes (index, delimiter length); for
                    // example, "--" found at 3 gives (3, 2).
                    result = new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return result;
            default:
                // The default case only copies both ints (the video size) into the captured media
                // controller and has no other effect.
                int firstValue = ((Integer) firstArg).intValue();
                int secondValue = ((Integer) secondArg).intValue();
                MediaBubbleController intPair = (MediaBubbleController) target;
                intPair.firstValue = firstValue;
                intPair.secondValue = secondValue;
                return unit;
        }
    }
}
