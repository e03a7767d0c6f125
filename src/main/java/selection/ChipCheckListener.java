/*
 * Turns a checked chip into a level and starts a new fetch for it: the fragment's view model
 * stores the level in its live data, then fetchWord runs with that same value.
 */
package selection;

import com.brinetix.easyhefz.dic.WordDetailFragment;
import com.google.android.material.chip.ChipGroup;

import app.dictionary.WordDetailViewModel;
import app.dictionary.WordFetchContinuationKt;

/**
 * Chip group listener; kind 1 (the only one created) serves the word detail level chips: the
 * checked chip becomes the level (the same chip-to-level mapping the fragment uses when it checks
 * the stored level), the view model keeps it and the clips are fetched again for it.
 */
public final class ChipCheckListener implements ChipGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ChipCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        WordDetailViewModel viewModel = ((WordDetailFragment) this.target).getViewModel();
        // The three ids map to 1, 2 and 3 in the order they are tested. Any other id, such as the
        // one reported when no chip is checked, gives null, and fetchWord then receives null too.
        Integer level = checkedId == 2131362109 ? Integer.valueOf(1)
                : checkedId == 2131362111 ? Integer.valueOf(2)
                : checkedId == 2131362110 ? Integer.valueOf(3) : null;
        // setValue fits here because the listener runs on the main thread, where LiveData requires
        // it.
        viewModel._levelLiveData.setValue(level);
        WordFetchContinuationKt.fetchWord(viewModel, level);
    }
}
