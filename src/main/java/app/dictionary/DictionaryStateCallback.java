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
import functions.Function1;
import jvm.NullChecks;
import lang.Unit;
import lists.DictionaryAdapter;
import navhost.NavigationController;
import screens.HostActivity;

import java.util.List;

/**
 * Observer callbacks for the dictionary screen. Case 0 takes the result list, case 1 the loading
 * flag, case 2 the not-found flag, and the default case a word that was clicked.
 */
public final class DictionaryStateCallback implements Function1 {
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
                DictionaryAdapter dictionaryAdapter = dictionaryFragment.dictionaryAdapter;
                if (dictionaryAdapter == null) {
                    // This throws when the adapter has not been set up yet, so results must not
                    // arrive before it is created.
                    NullChecks.throwUninitialized("dictionaryAdapter");
                    throw null;
                }
                dictionaryAdapter.submitList(list);
                DictionaryBinding dictionaryBinding = dictionaryFragment.binding;
                NullChecks.checkNotNull(dictionaryBinding);
                RecyclerView recyclerView = (RecyclerView) dictionaryBinding.recyclerViewWords;
                NullChecks.checkValueNotNull(recyclerView, "recyclerViewWords");
                // A null or empty list hides the list view; 8 is GONE and 0 is VISIBLE. The
                // not-found text is left as it is, because case 2 controls it.
                recyclerView.setVisibility((list == null || list.isEmpty() ? 1 : 0) != 0 ? 8 : 0);
                if (list != null && !list.isEmpty()) {
                    DictionaryBinding dictionaryBinding2 = dictionaryFragment.binding;
                    NullChecks.checkNotNull(dictionaryBinding2);
                    TextView textView = (TextView) dictionaryBinding2.tvNotFound;
                    NullChecks.checkValueNotNull(textView, "tvNotFound");
                    textView.setVisibility(8);
                }
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DictionaryBinding dictionaryBinding3 = dictionaryFragment.binding;
                NullChecks.checkNotNull(dictionaryBinding3);
                ProgressBar progressBar = (ProgressBar) dictionaryBinding3.progressBar;
                NullChecks.checkValueNotNull(progressBar, "progressBar");
                progressBar.setVisibility(booleanValue ? 0 : 8);
                DictionaryBinding dictionaryBinding4 = dictionaryFragment.binding;
                NullChecks.checkNotNull(dictionaryBinding4);
                ((MaterialButton) dictionaryBinding4.searchButton).setEnabled(!booleanValue);
                // While loading, the search button is disabled and both the list and the not-found
                // text are hidden, so stale results are not shown.
                if (booleanValue) {
                    DictionaryBinding dictionaryBinding5 = dictionaryFragment.binding;
                    NullChecks.checkNotNull(dictionaryBinding5);
                    RecyclerView recyclerView2 = (RecyclerView) dictionaryBinding5.recyclerViewWords;
                    NullChecks.checkValueNotNull(recyclerView2, "recyclerViewWords");
                    recyclerView2.setVisibility(8);
                    DictionaryBinding dictionaryBinding6 = dictionaryFragment.binding;
                    NullChecks.checkNotNull(dictionaryBinding6);
                    TextView textView2 = (TextView) dictionaryBinding6.tvNotFound;
                    NullChecks.checkValueNotNull(textView2, "tvNotFound");
                    textView2.setVisibility(8);
                }
                return unit;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                DictionaryBinding dictionaryBinding7 = dictionaryFragment.binding;
                NullChecks.checkNotNull(dictionaryBinding7);
                TextView textView3 = (TextView) dictionaryBinding7.tvNotFound;
                NullChecks.checkValueNotNull(textView3, "tvNotFound");
                textView3.setVisibility(booleanValue2 ? 0 : 8);
                // Showing not-found also hides the list; hiding not-found leaves the list as case
                // 0 set it.
                if (booleanValue2) {
                    DictionaryBinding dictionaryBinding8 = dictionaryFragment.binding;
                    NullChecks.checkNotNull(dictionaryBinding8);
                    RecyclerView recyclerView3 = (RecyclerView) dictionaryBinding8.recyclerViewWords;
                    NullChecks.checkValueNotNull(recyclerView3, "recyclerViewWords");
                    recyclerView3.setVisibility(8);
                }
                return unit;
            default:
                DictionaryEntry dictionaryEntry = (DictionaryEntry) obj;
                NullChecks.checkParameterNotNull(dictionaryEntry, "word");
                // Opening word details does nothing when the host is not MainActivity or it has no
                // nav controller yet, and any exception is logged instead of rethrown.
                try {
                    HostActivity hostActivity = dictionaryFragment.requireActivity();
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    }
                    if (mainActivity != null) {
                        String english = dictionaryEntry.getEnglish();
                        NullChecks.checkParameterNotNull(english, "englishWord");
                        Bundle bundle = new Bundle();
                        bundle.putString("englishWord", english);
                        NavigationController navigationController = (NavigationController) mainActivity.navController.getValue();
                        if (navigationController != null) {
                            navigationController.navigate(R.id.wordDetailFragment, bundle, null);
                        }
                    }
                } catch (Exception e) {
                    Log.e("DictionaryFragment", "Navigation to WordDetailFragment failed", e);
                }
                return unit;
        }
    }
}
