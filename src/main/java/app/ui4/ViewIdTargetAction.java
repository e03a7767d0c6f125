/*
 * Click handler for a drawer entry. It navigates to the destination whose resource id name is
 * viewId, or runs the logout action for the logout entry, and then calls onComplete.
 */
package app.ui4;

import androidx.navigation.NavController;
import android.content.Context;

import androidx.navigation.NavOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewIdTargetAction implements Function0 {

    public final String previousId;

    public final String viewId;

    public final Context context;

    public final NavController navController;

    public final Function0 onComplete;

    public ViewIdTargetAction(String previousId, String viewId, Context context, NavController navController, Function0 onComplete) {
        this.previousId = previousId;
        this.viewId = viewId;
        this.context = context;
        this.navController = navController;
        this.onComplete = onComplete;
    }

    /** The drawer's logout entry (view id "logout") runs onLogout instead of navigating. */
    public Function0 onLogout;

    public ViewIdTargetAction(String previousId, String viewId, Context context, NavController navController, Function0 onComplete, Function0 onLogout) {
        this(previousId, viewId, context, navController, onComplete);
        this.onLogout = onLogout;
    }

    @Override
    public final Object invoke() {
        String previousId = this.previousId;
        String viewId = this.viewId;
        // When onLogout is null, a logout id falls through to the navigation path below like any
        // other id.
        if ("logout".equals(viewId) && this.onLogout != null) {
            this.onLogout.invoke();
            this.onComplete.invoke();
            return Unit.INSTANCE;
        }
        // Selecting the current entry skips navigation but still calls onComplete.
        if (!Intrinsics.areEqual(previousId, viewId)) {
            Context context = this.context;
            int identifier = context.getResources().getIdentifier(viewId, "id", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, so no navigation happens.
            if (identifier != 0) {
                // Navigates single-top, restoring saved state and popping up to a fixed
                // destination non-inclusively while saving its state; -1 leaves all four
                // animations unset.
                NavOptions navOptions = new NavOptions(true, true, 2131362339, false, true, -1, -1, -1, -1);
                NavController binderScope = this.navController;
                // A null controller also skips navigation.
                if (binderScope != null) {
                    binderScope.navigate(identifier, null, navOptions);
                }
            }
        }
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
