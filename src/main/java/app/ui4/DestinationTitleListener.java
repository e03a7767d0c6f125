package app.ui4;

import com.brinetix.easyhefz.MainActivity;

import jvm.Intrinsics;
import navigation.NavController;
import navigation.NavDestination;
import runtime.MutableState;
import runtime.SnapshotMutableState;

/**
 * Keeps the activity current route in step with navigation by storing the destination resource
 * entry name.
 */
public final class DestinationTitleListener {
    public final MainActivity activity;

    public DestinationTitleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The controller argument is required non-null but not used.
     */
    public final void updateTitle(NavController navController, NavDestination destination) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.stability;
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        try {
            MutableState currentRoute = mainActivity.getCurrentRoute();
            // Throws when the destination id has no resource entry, which sends control to the
            // label fallback.
            String resourceEntryName = mainActivity.getResources().getResourceEntryName(destination.id);
            Intrinsics.checkNotNullExpressionValue(resourceEntryName, "getResourceEntryName(...)");
            ((SnapshotMutableState) currentRoute).setValue(resourceEntryName);
        } catch (Exception e) {
            // Destinations without a resource name fall back to their label
            MutableState currentRoute = mainActivity.getCurrentRoute();
            String str = destination.label;
            if (str == null) {
                // With neither resource name nor label, the route becomes the literal unknown.
                str = "unknown";
            }
            ((SnapshotMutableState) currentRoute).setValue(str);
        }
    }
}
