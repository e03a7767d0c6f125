package ui.scroll;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.List;

import app.text.TextRenderer;
import w1.l0_2;

/**
 * Lays a scrolling child out below a header. The child gets extra height equal to the header's
 * scroll range. For the search bar variant it sits over the header instead. An optional overlap
 * shrinks as the header scrolls.
 */
public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior {

    public int maxOverlap;

    public final Rect availableRect = new Rect();
    public final Rect layoutRect = new Rect();

    public int overlapTop = 0;

    public HeaderScrollingViewBehavior() {}

    @Override
    public final boolean m(
            @NonNull CoordinatorLayout parent,
            @NonNull View child,
            int parentWidthMeasureSpec,
            int widthUsed,
            int parentHeightMeasureSpec) {
        // Only match_parent and wrap_content heights are resized here. A fixed height, or having
        // no header, returns false without measuring.
        int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            final List<View> dependencies = parent.k(child);
            final View header = AppBarLayout.ScrollingViewBehavior.z(dependencies);

            // The header is cast to AppBarLayout below, so any header found here must be one.
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A zero size, as an unspecified spec gives, falls back to the parent's current
                // height.
                if (availableHeight == 0) {
                    availableHeight = parent.getHeight();
                } else if (header.getFitsSystemWindows()) {
                    // Inset amounts are added back only when a real size was given and the header
                    // fits system windows.
                    l0_2 windowInsets = parent.getLastWindowInsets();
                    if (windowInsets != null) {
                        availableHeight += windowInsets.d() + windowInsets.a();
                    }
                }

                // The child may also use the space the header can scroll away
                int height = availableHeight + ((AppBarLayout) header).getTotalScrollRange();

                // For example, available 1000, scroll range 200 and header 300. The search bar
                // variant keeps 1200 and shifts up 300; any other child gets 900.
                int headerHeight = header.getMeasuredHeight();
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    // Move the child up so that it overlaps the header
                    child.setTranslationY(-headerHeight);
                } else {
                    // Otherwise keep the child below the header
                    child.setTranslationY(0);

                    height -= headerHeight;
                }

                // Now measure the child with a modified heightMeasureSpec
                int heightSpec =
                        View.MeasureSpec.makeMeasureSpec(
                                height,
                                childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                                        ? View.MeasureSpec.AT_MOST
                                        : View.MeasureSpec.EXACTLY);
                parent.s(
                        child, parentWidthMeasureSpec, widthUsed, heightSpec);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void layoutChild(
            @NonNull final CoordinatorLayout parent, @NonNull final View child, final int layoutDirection) {
        List<View> dependencies = parent.k(child);
        View header = AppBarLayout.ScrollingViewBehavior.z(dependencies);

        if (header != null) {
            j1.e_2 lp =
                    (j1.e_2) child.getLayoutParams();
            Rect available = this.availableRect;

            // The bottom reaches past the parent by the header's bottom, matching the extra height
            // from measuring. This lets the child fill the space the header scrolls away.
            available.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

            l0_2 parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null
                    && parent.getFitsSystemWindows()
                    && !child.getFitsSystemWindows()) {
                // If we're set to handle insets but this child isn't, then it has been measured as
                // if there are no insets. We need to lay it out to match horizontally.
                // Top and bottom and already handled in the logic above
                available.left += parentInsets.b();
                available.right -= parentInsets.c();
            }

            Rect out = this.layoutRect;
            // NO_GRAVITY falls back to START|TOP. Gravity.apply resolves START against
            // layoutDirection.
            final int absoluteGravity = lp.c == Gravity.NO_GRAVITY
                    ? Gravity.START | Gravity.TOP
                    : lp.c;

            Gravity.apply(
                    absoluteGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), available, out, layoutDirection);

            // The overlap only moves the child up on screen; the rect stays unshifted so
            // overlapTop is measured before the overlap.
            int offsetY = this.getOverlapOffset(header);

            child.layout(
                    out.left,
                    out.top - offsetY,
                    out.right,
                    out.bottom - offsetY);
            // Gap between the header bottom and the child top, e.g. a top margin of 16 gives 16.
            this.overlapTop = out.top - header.getBottom();
        } else {
            // If we don't have a header, let the parent lay the child out
            parent.r(child, layoutDirection);
            // Make sure we reset the overlap
            this.overlapTop = 0;
        }
    }

    // Overlap in pixels, scaled by how far an AppBarLayout header has scrolled
    public final int getOverlapOffset(View header) {
        // With no overlap configured, the result is 0 whatever the header does.
        if (this.maxOverlap == 0) {
            return 0;
        }
        float ratio = 0.0F;
        if (header instanceof AppBarLayout) {
            AppBarLayout appBarLayout = (AppBarLayout) header;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int preScrollRange = appBarLayout.getDownNestedPreScrollRange();
            j1.b_2 behavior = ((j1.e_2) appBarLayout.getLayoutParams()).a;
            int offset;
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                offset = ((AppBarLayout.BaseBehavior) behavior).y();
            } else {
                // A header behavior that is not a BaseBehavior counts as unscrolled, which gives a
                // ratio of 1.
                offset = 0;
            }
            // Scaling applies only with no pre-scroll range, or once the header has scrolled past
            // it. Otherwise the ratio stays 0.
            if (preScrollRange == 0 || totalScrollRange + offset > preScrollRange) {
                int scrollRange = totalScrollRange - preScrollRange;
                if (scrollRange != 0) {
                    // Example: total range 300, pre-scroll 0, offset -150 gives ratio 0.5, so
                    // maxOverlap 40 yields 20. Offset 0 gives the full 40. A zero scroll range
                    // leaves the ratio at 0 rather than dividing.
                    ratio = (float) offset / scrollRange + 1.0F;
                }
            }
        }
        int max = this.maxOverlap;
        // Headers that are not an AppBarLayout keep ratio 0 and get no overlap. The result is
        // clamped to 0..maxOverlap.
        return TextRenderer.clamp((int) (ratio * max), 0, max);
    }

    /**
     * The argument is unused; the superclass always gets 0.
     */
    public HeaderScrollingViewBehavior(int ignored) {
        super(0);
    }
}
