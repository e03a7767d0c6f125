/*
 * Applies observed dictionary state to the fragment's views, with caseId choosing the handler: 0
 * shows a result list, 1 a loading flag, 2 a not-found flag, and any other value opens the detail
 * screen for a tapped entry. Cases 0 to 2 switch the recycler view, progress bar, not-found text
 * and search button between View.VISIBLE (0) and View.GONE (8). Each result is shown by its own
 * case and hidden by the cases that replace it. Every branch returns Unit, and each reads the
 * fragment's binding, which must be non-null while it runs.
 */
package app.dictionary;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.DictionaryBinding;
import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.dic.DictionaryFragment;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;
import app.functions.ItemHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.dictionary2.EntryListAdapter;
import androidx.navigation.NavController;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class DictionaryStateCallback implements ItemHandler {
    /**
     * Selects the branch: 0 expects a List, 1 and 2 a Boolean, and anything else a
     * DictionaryEntry.
     */
    public final int caseId;
    public final DictionaryFragment fragment;

    public DictionaryStateCallback(DictionaryFragment dictionaryFragment, int i) {
        this.caseId = i;
        this.fragment = dictionaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity = null;
        Unit unit = Unit.INSTANCE;
        DictionaryFragment dictionaryFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                List list = (List) obj;
                EntryListAdapter dictionaryAdapter = dictionaryFragment.dictionaryAdapter;
                // The adapter has to be assigned before the first list arrives; otherwise this
                // throws UninitializedPropertyAccessException.
                if (dictionaryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dictionaryAdapter");
                    throw null;
                }
                // Gives the new list to the adapter before the visibility changes below.
                dictionaryAdapter.submitList(list);
                DictionaryBinding dictionaryBinding = dictionaryFragment.binding;
                Intrinsics.checkNotNull(dictionaryBinding);
                RecyclerView recyclerView = (RecyclerView) dictionaryBinding.recyclerViewWords;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewWords");
                // A null or empty list gives flag 1, which maps to 8 (GONE); a list with items
                // gives 0 (VISIBLE). For example, an empty list hides the recycler.
                recyclerView.setVisibility((list == null || list.isEmpty() ? 1 : 0) != 0 ? 8 : 0);
                // The not-found text is hidden only when there are results; for an empty list it
                // keeps whatever case 2 last set.
                if (list != null && !list.isEmpty()) {
                    DictionaryBinding dictionaryBinding2 = dictionaryFragment.binding;
                    Intrinsics.checkNotNull(dictionaryBinding2);
                    TextView textView = (TextView) dictionaryBinding2.tvNotFound;
                    Intrinsics.checkNotNullExpressionValue(textView, "tvNotFound");
                    textView.setVisibility(8);
                }
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DictionaryBinding dictionaryBinding3 = dictionaryFragment.binding;
                Intrinsics.checkNotNull(dictionaryBinding3);
                ProgressBar progressBar = (ProgressBar) dictionaryBinding3.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // While loading, the progress bar shows and the search button is disabled, so no
                // second search can start from it.
                progressBar.setVisibility(booleanValue ? 0 : 8);
                DictionaryBinding dictionaryBinding4 = dictionaryFragment.binding;
                Intrinsics.checkNotNull(dictionaryBinding4);
                ((MaterialButton) dictionaryBinding4.searchButton).setEnabled(!booleanValue);
                // Loading hides both results and the not-found text; when loading ends nothing is
                // shown again here, because cases 0 and 2 restore those views.
                if (booleanValue) {
                    DictionaryBinding dictionaryBinding5 = dictionaryFragment.binding;
                    Intrinsics.checkNotNull(dictionaryBinding5);
                    RecyclerView recyclerView2 = (RecyclerView) dictionaryBinding5.recyclerViewWords;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerViewWords");
                    recyclerView2.setVisibility(8);
                    DictionaryBinding dictionaryBinding6 = dictionaryFragment.binding;
                    Intrinsics.checkNotNull(dictionaryBinding6);
                    TextView textView2 = (TextView) dictionaryBinding6.tvNotFound;
                    Intrinsics.checkNotNullExpressionValue(textView2, "tvNotFound");
                    textView2.setVisibility(8);
                }
                return unit;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                DictionaryBinding dictionaryBinding7 = dictionaryFragment.binding;
                Intrinsics.checkNotNull(dictionaryBinding7);
                TextView textView3 = (TextView) dictionaryBinding7.tvNotFound;
                Intrinsics.checkNotNullExpressionValue(textView3, "tvNotFound");
                // true shows the not-found text (0) and false hides it (8).
                textView3.setVisibility(booleanValue2 ? 0 : 8);
                // Only a true flag hides the list; false leaves the recycler view as case 0 set
                // it.
                if (booleanValue2) {
                    DictionaryBinding dictionaryBinding8 = dictionaryFragment.binding;
                    Intrinsics.checkNotNull(dictionaryBinding8);
                    RecyclerView recyclerView3 = (RecyclerView) dictionaryBinding8.recyclerViewWords;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "recyclerViewWords");
                    recyclerView3.setVisibility(8);
                }
                return unit;
            default:
                DictionaryEntry dictionaryEntry = (DictionaryEntry) obj;
                // A null entry fails here with a null-parameter exception before any navigation.
                Intrinsics.checkNotNullParameter(dictionaryEntry, "word");
                try {
                    FragmentActivity hostActivity = dictionaryFragment.requireActivity();
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    }
                    if (mainActivity != null) {
                        String english = dictionaryEntry.getEnglish();
                        Intrinsics.checkNotNullParameter(english, "englishWord");
                        Bundle bundle = new Bundle();
                        // The detail screen receives the entry's English word under the key
                        // "englishWord".
                        bundle.putString("englishWord", english);
                        NavController navigationController = (NavController) mainActivity.navController.getValue();
                        if (navigationController != null) {
                            navigationController.navigate(R.id.wordDetailFragment, bundle, null);
                        }
                    }
                } catch (Exception e) {
                    // A failure is only logged; the branch still returns Unit.
                    Log.e("DictionaryFragment", "Navigation to WordDetailFragment failed", e);
                }
                return unit;
        }
    }
}
