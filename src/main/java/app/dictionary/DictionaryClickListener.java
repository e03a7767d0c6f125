/*
 * Handles clicks on the dictionary screen, with caseId choosing one of two actions on the fragment
 * it holds. Case 0 asks the host MainActivity's NavController to open the suggested-words screen.
 * Any other value reads the search box text, hands it to the fragment's view model as a search,
 * and then takes focus away from the search box.
 */
package app.dictionary;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import binding.DictionaryBinding;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.dic.DictionaryFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.fragment.app.FragmentActivity;

public final class DictionaryClickListener implements View.OnClickListener {
    public final int caseId;
    public final DictionaryFragment fragment;

    public DictionaryClickListener(DictionaryFragment dictionaryFragment, int i) {
        this.caseId = i;
        this.fragment = dictionaryFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = null;
        DictionaryFragment dictionaryFragment = this.fragment;
        // Only 0 selects navigation; every other caseId falls through to the search branch.
        switch (this.caseId) {
            case 0:
                try {
                    FragmentActivity hostActivity = dictionaryFragment.requireActivity();
                    // A host that is not a MainActivity leaves mainActivity null, so the click
                    // does nothing.
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    }
                    if (mainActivity != null) {
                        NavController navigationController = (NavController) mainActivity.navController.getValue();
                        // If the controller's value is still null, the click is dropped without
                        // navigating.
                        if (navigationController != null) {
                            navigationController.navigate(R.id.suggestedWordsFragment, null, null);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.e("DictionaryFragment", "Navigation to SuggestedWordsFragment failed", e);
                    return;
                }
            default:
                DictionaryBinding dictionaryBinding = dictionaryFragment.binding;
                // The binding must still exist, meaning the fragment's view is alive; if it is
                // null, a NullPointerException is thrown here.
                Intrinsics.checkNotNull(dictionaryBinding);
                CharSequence query = ((SearchView) dictionaryBinding.searchView).getQuery();
                String queryText = query != null ? query.toString() : null;
                // A null query becomes "", so search always receives a non-null string.
                String searchText = queryText == null ? "" : queryText;
                dictionaryFragment.getViewModel().search(searchText);
                // The binding is read again after the search and must still be non-null here too.
                DictionaryBinding dictionaryBinding2 = dictionaryFragment.binding;
                Intrinsics.checkNotNull(dictionaryBinding2);
                ((SearchView) dictionaryBinding2.searchView).clearFocus();
                return;
        }
    }
}
