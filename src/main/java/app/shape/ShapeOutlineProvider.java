/*
 * Supplies the outline of a ShapeableImageView from its shape model, so the outline follows the
 * shape rather than a plain rectangle. On first use it builds the view's outline drawable, then
 * sizes it to the view's destination rectangle and lets the drawable fill in the outline.
 */
package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    /**
     * Reused on every call, so no new Rect is allocated for each outline request.
     */
    public final Rect bounds = new Rect();
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView view) {
        super();
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        ShapeableImageView view2 = this.view;
        // Without a shape model the outline is left untouched.
        if (view2.shapeAppearanceModel != null) {
            // The outline drawable is created lazily from the current shape.
            if (view2.shadowDrawable == null) {
                view2.shadowDrawable = new MaterialShapeDrawable(view2.shapeAppearanceModel);
            }
            RectF rectF = this.view.destination;
            Rect rect = this.bounds;
            // Rounds the float destination to whole pixels; for example 0.4, 0.6, 99.5, 50.2
            // becomes 0, 1, 100, 50.
            rectF.round(rect);
            // Uses the provider's own view field rather than the view argument passed to this
            // method.
            this.view.shadowDrawable.setBounds(rect);
            this.view.shadowDrawable.getOutline(outline);
        }
    }
}
