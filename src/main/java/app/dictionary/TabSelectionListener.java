/*
 * Tab-selection handler whose behaviour depends on type. For 0 it sets the suggested-words view
 * model's showLearned flag, starts a refresh and updates the hint text. For 1 it moves a ViewPager
 * to tab.d, and for any other value it passes tab.d to a ViewPager2. target must match type or the
 * cast throws.
 */
package app.dictionary;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import binding.DictionaryBinding;

import com.brinetix.easyhefz.dic.SuggestedWordsFragment;

public final class TabSelectionListener implements n5.d_2 {
    // 0: suggested words fragment, 1: ViewPager, otherwise ViewPager2
    public final int type;
    public final Object target;

    public TabSelectionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(n5.g_2 tab) {
        switch (this.type) {
            case 0: {
                boolean learnedTab = false;
                // Only a tab.d equal to 1 sets learnedTab; a null tab leaves it false.
                if (tab != null && tab.d == 1) {
                    learnedTab = true;
                }
                SuggestedWordsFragment fragment = (SuggestedWordsFragment) this.target;
                // The flag and the refresh apply only in WORDS mode, while the hint below changes
                // in every mode.
                if (fragment.getViewModel().mode.getValue() == BrowseMode.WORDS) {
                    VocabViewModel viewModel = fragment.getViewModel();
                    viewModel.showLearned = learnedTab;
                    // showLearned is set before the RefreshWordsAction is handed to l7.A_2.u.
                    l7.A_2.u(androidx.lifecycle.W_2.i(viewModel), l7.H_2.a, null, new RefreshWordsAction(viewModel, null), 2);
                }
                // The hint text depends only on learnedTab: one fixed text for tab.d equal to 1
                // and another for every other tab.
                if (learnedTab) {
                    DictionaryBinding dictionaryBinding = fragment.binding;
                    ((TextView) dictionaryBinding.hintText)
                            .setText("\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u062f\u0646 \u0644\u063a\u062a\u060c \u0622\u0646 \u0631\u0627 \u0628\u0647 \u0686\u067e \u0628\u06a9\u0634\u06cc\u062f");
                } else {
                    DictionaryBinding dictionaryBinding = fragment.binding;
                    ((TextView) dictionaryBinding.hintText)
                            .setText("\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0644\u063a\u062a \u0631\u0627 \u06cc\u0627\u062f \u06af\u0631\u0641\u062a\u06cc\u062f\u060c \u0622\u0646 \u0631\u0627 \u0628\u0647 \u0631\u0627\u0633\u062a \u0628\u06a9\u0634\u06cc\u062f");
                }
                return;
            }
            case 1: {
                // Unlike case 0, a null tab here throws NullPointerException.
                int position = tab.d;
                ((ViewPager) this.target).setCurrentItem(position);
                return;
            }
            default: {
                int position = tab.d;
                ViewPager2 pager = (ViewPager2) this.target;
                Object dragState = pager.z.n;
                pager.b(position);
                return;
            }
        }
    }
}
