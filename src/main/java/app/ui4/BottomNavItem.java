/*
 * Immutable value describing one bottom navigation entry by route, title and icon resource id,
 * with value equality over all three fields.
 */
package app.ui4;

import util.DebugLog;

public final class BottomNavItem {
    public final int iconResId;
    public final String route;
    public final String title;

    public BottomNavItem(int i, String route, String str) {
        this.route = route;
        this.title = str;
        this.iconResId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BottomNavItem) {
                BottomNavItem bottomNavItem = (BottomNavItem) obj;
                // Equality needs all three fields to match, so two items with the same route but a
                // different title or icon are distinct.
                return this.route.equals(bottomNavItem.route) && this.title.equals(bottomNavItem.title) && this.iconResId == bottomNavItem.iconResId;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds route, then title, then the icon id into one hash; any field that takes part in
        // equals also takes part here, which keeps equal items hashing alike.
        return DebugLog.combineHash(this.title, this.route.hashCode() * 31, 31) + this.iconResId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BottomNavItem(route=");
        sb.append(this.route);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", iconResId=");
        return DebugLog.finish(sb, this.iconResId, ")");
    }
}
