/*
 * Reacts to layout passes by refitting something tied to target. In mode 1 it fits a sheet's
 * background drawable to its anchor's drawing rectangle while the anchor is visible. In other
 * non-zero modes it places and sizes a SearchView's suggestion drop-down to line up with the
 * drop-down anchor, allowing for padding, icon width and layout direction. Only the view's current
 * state is read; the old and new bounds passed in are unused.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import app.ui3.FeatureFlags;

import app.sheet.SheetController;

import app.sheethost.SheetHost;

import app.drawable.SheetDrawable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // Selects which kind of target this listener serves.
    public final int type;
    public final Object target;

    public LayoutChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(
            View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int iconOffset;
        Object obj;
        switch (this.type) {
            case 0:
                throw null;
            case 1:
                SheetController sheet = (SheetHost) this.target;
                View anchor = sheet.anchor;
                // 0 is View.VISIBLE. A hidden or gone anchor, or a sheet with no background,
                // leaves the drawable untouched.
                if (anchor.getVisibility() == 0) {
                    SheetDrawable drawable = sheet.background;
                    if (drawable != null) {
                        Rect rect = new Rect();
                        // The bounds are recomputed on every layout change, so the drawable
                        // follows the anchor's size.
                        anchor.getDrawingRect(rect);
                        drawable.setBounds(rect);
                        drawable.draw(anchor, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                obj = this.target;
                SearchView searchView = (SearchView) obj;
                View dropDownAnchor = searchView.mDropDownAnchor;
                // An anchor no wider than one pixel is skipped, leaving the drop-down's previous
                // offset and width in place.
                if (dropDownAnchor.getWidth() <= 1) {
                    return;
                }
                Resources resources = searchView.getContext().getResources();
                int paddingLeft = searchView.mSearchPlate.getPaddingLeft();
                Rect padding = new Rect();
                boolean flagEnabled = FeatureFlags.enabled;
                // Direction 1 is View.LAYOUT_DIRECTION_RTL.
                boolean isLayoutRtl = searchView.getLayoutDirection() == 1;
                // When iconified by default, the search icon and its gap take room at the start
                // and are added together as iconOffset.
                if (searchView.mIconifiedByDefault) {
                    int iconWidth = resources.getDimensionPixelSize(2131165225);
                    iconOffset = resources.getDimensionPixelSize(2131165226) + iconWidth;
                } else {
                    iconOffset = 0;
                }
                AutoCompleteTextView autoCompleteTextView = searchView.mSearchSrcTextView;
                autoCompleteTextView.getDropDownBackground().getPadding(padding);
                // LTR example: plate padding 16, background padding left 8 and right 8, iconOffset
                // 40, anchor width 300. This gives an offset of 16 - (8 + 40) = -32 and a width of
                // 300 + 8 + 8 + 40 - 16 = 340. In RTL the offset is just -8, only cancelling the
                // background's left padding.
                autoCompleteTextView.setDropDownHorizontalOffset(isLayoutRtl ? -padding.left : paddingLeft - (padding.left + iconOffset));
                autoCompleteTextView.setDropDownWidth((dropDownAnchor.getWidth() + padding.left + padding.right + iconOffset) - paddingLeft);
                return;
        }
    }
}
