/*
 * Receives LiveData values for two fragments and pushes them into their views, with the handling
 * chosen by kind. Kind 0 shows a total card count from an Integer. Kind 1 merges CardSetWithCount
 * items into one entry per category with summed counts and submits the result to the category
 * adapter. Any other kind passes a result list to LibraryFragment, but only while its search field
 * holds text. Each branch casts the stored Fragment, so kind and fragment type must be paired
 * correctly.
 */
package anki;

import android.widget.TextView;

import adapters.DictionaryAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import collections.CollectionUtils;
import app.helpers.MixedHolder;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ScreenViews;
import util.DebugLog;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.CardSetWithCount;
import com.brinetix.easyhefz.drawer.CardCategoriesFragment;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FlashcardDataObserver implements Observer {
    public final int kind;

    public final Fragment fragment;

    public FlashcardDataObserver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                CardCategoriesFragment cardCategoriesFragment = (CardCategoriesFragment) this.fragment;
                // binding must still be set when the value arrives; checkNotNull throws otherwise.
                MixedHolder mixedHolder = cardCategoriesFragment.binding;
                Intrinsics.checkNotNull(mixedHolder);
                ((TextView) mixedHolder.second).setText("مجموع فلش‌کارت‌ها: " + num);
                break;
            case 1:
                List list = (List) obj;
                CardCategoriesFragment cardCategoriesFragment2 = (CardCategoriesFragment) this.fragment;
                Intrinsics.checkNotNull(list);
                // Group card sets by category, keeping the first-seen order
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // LinkedHashMap keeps insertion order, so categories appear in the order of their
                // first card set. Input [A:3, B:2, A:4] gives the groups A=[3,4] and B=[2].
                for (Object item : list) {
                    CardSetWithCount cardSetWithCount = (CardSetWithCount) item;
                    String category = cardSetWithCount.getCardSet().getCategory();
                    Object group = linkedHashMap.get(category);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(category, group);
                    }
                    ((List) group).add(cardSetWithCount);
                }
                // One entry per category with the summed card count
                ArrayList arrayList = new ArrayList(linkedHashMap.size());
                Iterator it = linkedHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    List cardSets = (List) entry.getValue();
                    // Every group has at least one element because a group is created only while
                    // adding a card set, so first() cannot fail. The first card set stands in for
                    // its whole group.
                    CardSet cardSet = ((CardSetWithCount) CollectionUtils.first(cardSets)).getCardSet();
                    int cardCount = 0;
                    for (Object cardSetItem : cardSets) {
                        cardCount += ((CardSetWithCount) cardSetItem).getCardCount();
                    }
                    // For the example groups the output is [A with 7, B with 2].
                    arrayList.add(new CardSetWithCount(cardSet, cardCount));
                }
                DictionaryAdapter dictionaryAdapter = cardCategoriesFragment2.cardCategoryAdapter;
                // An empty input produces an empty list, which is still submitted.
                if (dictionaryAdapter != null) {
                    dictionaryAdapter.submitList(arrayList);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cardCategoryAdapter");
                    throw null;
                }
            default:
                List list3 = (List) obj;
                LibraryFragment libraryFragment = (LibraryFragment) this.fragment;
                ScreenViews screenViews = libraryFragment.binding;
                Intrinsics.checkNotNull(screenViews);
                // Only a non-empty search field shows results; otherwise the update is ignored
                // here.
                if (String.valueOf(screenViews.inputField.getText()).length() > 0) {
                    // searchScopeId -1 gives the fixed all-flashcards title. Either result of the
                    // -2 test is searchScopeTitle, so every other id gets the same prefixed title.
                    String title = libraryFragment.searchScopeId == -1 ? "نتایج جستجو در همه فلش‌کارت‌ها" : DebugLog.concat("نتایج جستجو در: ", libraryFragment.searchScopeId == -2 ? libraryFragment.searchScopeTitle : libraryFragment.searchScopeTitle);
                    Intrinsics.checkNotNull(list3);
                    libraryFragment.showSearchResults(title, list3);
                    break;
                }
                break;
        }
    }
}
