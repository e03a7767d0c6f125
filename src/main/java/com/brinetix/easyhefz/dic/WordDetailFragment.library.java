// Decompiled library code that the first commit inlined into WordDetailFragment (ChipGroup.check through its CheckableGroup); the build takes the real library, WordDetailFragment calls its public API.
package com.brinetix.easyhefz.dic;

import chips.CheckedStateTracker;
import chips.ChipItem;

import app.helpers.WordDetailBinding;

import java.util.HashMap;

import com.google.android.material.chip.ChipGroup;

/**
 * Checks one chip of the level chip group by its view id, working on the group's checked-state
 * tracker directly.
 */
final class WordDetailFragment {

    // ChipGroup.check(levelViewId), as inlined into the level chips' setup.
    static void check(WordDetailBinding binding, int levelViewId) {
        CheckedStateTracker levelTracker = ((ChipGroup) binding.chipGroup).t;
        // chipsById maps view ids to chips; an id not in it yields null, and the check below is
        // skipped.
        ChipItem chipItem = (ChipItem) ((HashMap) levelTracker.chipsById).get(levelViewId);
        // The chip is checked through the group's tracker before the listener is attached, so
        // setting the initial level does not fire levelCheckListener.
        if(chipItem != null && levelTracker.tryCheck(chipItem)) {
            // applyCheck runs only after tryCheck accepts the chip; a false result ends the call
            // here.
            levelTracker.applyCheck();
        }
    }
}
