/*
 * One observer class serves four kinds of value on the suggested-words screen, chosen by the type
 * given at construction. Type 0 sets the toolbar title, 1 replaces the suggestion list and 2 sets
 * the status text. Any other type treats the value as a BrowseMode and shows or hides the status
 * text, tab row and hint. Each branch casts obj to the type it expects, so an instance must be
 * attached to a matching source or the cast throws. Every branch ends by returning Unit.INSTANCE.
 */
package app.dictionary;

import android.widget.TextView;

import binding.SuggestedWordsBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brinetix.easyhefz.dic.SuggestedWordsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestedWordsObserver implements Function1 {
    // selects which observed value this instance handles
    public final int type;
    public final SuggestedWordsFragment fragment;

    public SuggestedWordsObserver(SuggestedWordsFragment suggestedWordsFragment, int type) {
        this.type = type;
        this.fragment = suggestedWordsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Values 0, 1 and 2 pick a fixed branch; every other int, for example 3 or -1, falls
        // through to the BrowseMode branch.
        switch (this.type) {
            case 0: {
                SuggestedWordsBinding dictionaryBinding = this.fragment.binding;
                ((MaterialToolbar) dictionaryBinding.toolbar).setTitle((String) obj);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                VocabAdapter adapter = this.fragment.suggestionAdapter;
                ArrayList items = (ArrayList) adapter.items;
                // The adapter's existing list object is emptied and refilled instead of being
                // replaced; a null list makes addAll throw NullPointerException after the clear,
                // which leaves the list empty.
                items.clear();
                items.addAll(list);
                // A full data-set notification follows because the whole list may have changed; no
                // per-item difference is computed.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                SuggestedWordsBinding dictionaryBinding = this.fragment.binding;
                ((TextView) dictionaryBinding.statusText).setText((String) obj);
                return Unit.INSTANCE;
            }
            default: {
                BrowseMode mode = (BrowseMode) obj;
                SuggestedWordsFragment fragment = this.fragment;
                // A null mode hides all three views (8 is View.GONE), which gives the same result
                // as CATEGORIES below.
                if (mode == null) {
                    SuggestedWordsBinding dictionaryBinding = fragment.binding;
                    ((TextView) dictionaryBinding.statusText).setVisibility(8);
                    ((TabLayout) dictionaryBinding.tabLayout).setVisibility(8);
                    ((TextView) dictionaryBinding.hintText).setVisibility(8);
                } else {
                    switch (mode) {
                        // LEVELS makes only the status text visible (0 is View.VISIBLE).
                        case LEVELS: {
                            SuggestedWordsBinding dictionaryBinding = fragment.binding;
                            ((TextView) dictionaryBinding.statusText).setVisibility(0);
                            ((TabLayout) dictionaryBinding.tabLayout).setVisibility(8);
                            ((TextView) dictionaryBinding.hintText).setVisibility(8);
                            break;
                        }
                        case CATEGORIES: {
                            SuggestedWordsBinding dictionaryBinding = fragment.binding;
                            ((TextView) dictionaryBinding.statusText).setVisibility(8);
                            ((TabLayout) dictionaryBinding.tabLayout).setVisibility(8);
                            ((TextView) dictionaryBinding.hintText).setVisibility(8);
                            break;
                        }
                        // WORDS shows the tab row and the hint, sets the hint text and then
                        // selects the first tab, so the list starts on that tab each time this
                        // mode arrives.
                        case WORDS: {
                            SuggestedWordsBinding dictionaryBinding = fragment.binding;
                            ((TextView) dictionaryBinding.statusText).setVisibility(8);
                            ((TabLayout) dictionaryBinding.tabLayout).setVisibility(0);
                            ((TextView) dictionaryBinding.hintText).setVisibility(0);
                            ((TextView) dictionaryBinding.hintText)
                                    .setText("\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0644\u063a\u062a \u0631\u0627 \u06cc\u0627\u062f \u06af\u0631\u0641\u062a\u06cc\u062f\u060c \u0622\u0646 \u0631\u0627 \u0628\u0647 \u0631\u0627\u0633\u062a \u0628\u06a9\u0634\u06cc\u062f");
                            // select the first tab
                            TabLayout.Tab firstTab = ((TabLayout) dictionaryBinding.tabLayout).getTabAt(0);
                            // With no tabs, getTabAt(0) returns null and selection is skipped; a
                            // tab without a parent is rejected with IllegalArgumentException
                            // instead.
                            if (firstTab != null) {
                                TabLayout parent = firstTab.parent;
                                if (parent == null) {
                                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                                }
                                parent.selectTab(firstTab, true);
                            }
                            break;
                        }
                        // Reached only by a BrowseMode constant other than the three handled
                        // above.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
