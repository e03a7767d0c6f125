/*
 * Keeps the activity's current-route state in step with navigation by writing a route name each
 * time the NavController reports a new destination. The name comes from the destination id's
 * resource entry name. When that lookup throws, the destination's label is used instead, or
 * "unknown" when there is none.
 */
package app.ui4;

import com.brinetix.easyhefz.MainActivity;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationTitleListener implements NavController.OnDestinationChangedListener {
    /**
     * The activity whose current-route state is written; this listener never replaces it.
     */
    public final MainActivity activity;

    public DestinationTitleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        updateTitle(navController, destination);
    }

    /**
     * Writes exactly one value to the current-route state for each call. The NavController
     * argument is checked for null but otherwise unused.
     */
    public final void updateTitle(NavController navController, NavDestination destination) {
        MainActivity mainActivity = this.activity;
        // Read only for its value and never used afterwards.
        int i = MainActivity.stability;
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        try {
            MutableState currentRoute = (MutableState) mainActivity.getCurrentRoute();
            // Resources.getResourceEntryName throws when the id has no resource name, which sends
            // control to the catch block.
            String resourceEntryName = mainActivity.getResources().getResourceEntryName(destination.getId());
            Intrinsics.checkNotNullExpressionValue(resourceEntryName, "getResourceEntryName(...)");
            currentRoute.setValue(resourceEntryName);
        } catch (Exception e) {
            // Destinations without a resource name fall back to their label
            MutableState currentRoute = (MutableState) mainActivity.getCurrentRoute();
            // The label is a CharSequence and may be null, so it is turned into a String only when
            // present.
            String str = destination.getLabel() != null ? destination.getLabel().toString() : null;
            if (str == null) {
                // Keeps the state non-null, so screens that compare the route string never see
                // null from this path.
                str = "unknown";
            }
            currentRoute.setValue(str);
        }
    }
}
