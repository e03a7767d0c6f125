/*
 * Gives an AppBarLayout a StateListAnimator that animates its elevation property between 0 and the
 * given lifted value as the view's drawable state changes.
 */
package ui.scroll;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarElevationHelper {
    public static final int[]
            STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void setupElevationAnimator(AppBarLayout appBarLayout, float liftedElevation) {
        // The animation length comes from an integer resource of the view, so it follows that
        // resource's value.
        int duration = appBarLayout.getResources().getInteger(2131427330);

        StateListAnimator stateListAnimator = new StateListAnimator();

        int liftedSelected = android.R.attr.state_enabled;
        int liftedAnimation = 2130969762;
        // A negative id in a state set means the state must be absent for the entry to match.
        int liftedNotSelected = -2130969763;

        // StateListAnimator uses the first entry that matches, so this more specific entry must
        // come before the next one. The final empty set matches any state and drops elevation to 0
        // at once.
        stateListAnimator.addState(
                new int[]{liftedSelected, liftedAnimation, liftedNotSelected},
                (ObjectAnimator) ObjectAnimator.ofFloat(
                                appBarLayout, "elevation", 0.0F)
                        .setDuration(
                                duration));

        stateListAnimator.addState(
                new int[]{liftedSelected},
                (ObjectAnimator) ObjectAnimator.ofFloat(appBarLayout, "elevation", liftedElevation)
                        .setDuration(
                                duration));

        stateListAnimator.addState(
                new int[0], (ObjectAnimator) ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(0));

        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
