/*
 * Shrinks a view as a back gesture progresses and provides an animator that returns it to full
 * size. applyProgress turns the interpolated progress into scale reductions bounded by two
 * dimension resources, and counter-scales the children of a ViewGroup so they keep their aspect
 * ratio; createResetAnimator brings the same properties back to 1.
 */
package app.backgesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import interpolators.CubicBezierInterpolator;

import mathutil.LerpUtils;

/** Scales a host view along with the back gesture progress. */
public final class ScaleBackHelper extends BackHelperBase {
  public final float maxOffsetX;
  public final float maxOffsetY;

  public ScaleBackHelper(View view) {
    super(view);

    Resources res = view.getResources();
    maxOffsetX = res.getDimension(2131165394);
    maxOffsetY = res.getDimension(2131165395);
  }

  /** Scales the view down according to the given gesture progress. */
  public final void applyProgress(float progress) {
    progress = interpolator.getInterpolation(progress);
    float width = view.getWidth();
    float height = view.getHeight();
    if (width <= 0 || height <= 0) {
      // The view is not laid out yet.
      return;
    }

    // Offsets become fractions of the view size, e.g. a 24 px offset on a 480 px wide view gives a
    // factor of 0.05.
    float scaleXFactor = maxOffsetX / width;
    float scaleYFactor = maxOffsetY / height;
    scaleXFactor = LerpUtils.lerp(0, scaleXFactor, progress);
    scaleYFactor = LerpUtils.lerp(0, scaleYFactor, progress);
    float scaleX = 1 - scaleXFactor;
    float scaleY = 1 - scaleYFactor;
    view.setScaleX(scaleX);
    // The pivot sits on the bottom edge, so the view shrinks toward its bottom.
    view.setPivotY(height);
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        // Children scale about the parent's top edge, and a Y scale of scaleX / scaleY makes their
        // total vertical scale match the horizontal one, e.g. 0.9 / 0.95 ≈ 0.947 and 0.95 × 0.947
        // ≈ 0.9; a zero scaleY falls back to 1.
        child.setPivotY(-child.getTop());
        child.setScaleY(scaleY != 0 ? scaleX / scaleY : 1);
      }
    }
  }

  public final AnimatorSet createResetAnimator() {
    AnimatorSet scaleXYAnimatorSet = new AnimatorSet();
    scaleXYAnimatorSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1));

    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        // Only the child Y scale is reset, matching applyProgress, which changes no other child
        // property.
        scaleXYAnimatorSet.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_Y, 1));
      }
    }
    scaleXYAnimatorSet.setInterpolator(new CubicBezierInterpolator(1));
    return scaleXYAnimatorSet;
  }
}
