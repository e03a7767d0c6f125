package ui.scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps a vertical offset on the child across layouts, because each layout puts the child back at
 * its laid-out position.
 */
public abstract class ViewOffsetBehavior extends j1.b_2 {

    public ViewOffsetHelper offsetHelper;

    public int pendingTopOffset = 0;

    public ViewOffsetBehavior() {}

    @Override
    public boolean l(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // First lay the child out
        layoutChild(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        // Remember the laid out position and reapply the current offset
        View helperView = (View) offsetHelper.view;
        // The fresh layout position must be recorded before the offset is reapplied, since the
        // shift is measured from these values.
        offsetHelper.layoutTop = helperView.getTop();
        offsetHelper.layoutLeft = helperView.getLeft();
        offsetHelper.updateOffsets();

        // Now offset the child as appropriate
        if (pendingTopOffset != 0) {
            if (offsetHelper.offset != pendingTopOffset) {
                offsetHelper.offset = pendingTopOffset;
                offsetHelper.updateOffsets();
            }
            pendingTopOffset = 0;
        }

        return true;
    }

    public final int getVerticalOffset() {
        // Reads 0 until the first layout has created the helper.
        return offsetHelper != null ? offsetHelper.offset : 0;
    }

    public void layoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.r(child, layoutDirection);
    }

    public ViewOffsetBehavior(int ignored) {}
}
