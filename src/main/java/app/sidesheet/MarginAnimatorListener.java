/*
 * On each animation frame, moves the sheet's edge margin from startMargin toward 0 by the animated
 * fraction, interpolated with AnimationMath.lerp. The value is written through the behavior's m
 * delegate, so the edge it picks decides which margin changes.
 */
package app.sidesheet;

import app.anim.AnimationMath;
import app.work.MathUtils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final SideSheetBehavior behavior;
   public final MarginLayoutParams params;
   public final View view;
   public final int startMargin;

   public MarginAnimatorListener(SideSheetBehavior behavior, MarginLayoutParams params, int startMargin, View view) {
      this.behavior = behavior;
      this.params = params;
      this.startMargin = startMargin;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      MathUtils delegate = this.behavior.m;
      MarginLayoutParams layoutParams = this.params;
      int margin = AnimationMath.lerp(animator.getAnimatedFraction(), this.startMargin, 0);
      delegate.setEdgeMargin(layoutParams, margin);
      // Changing a LayoutParams field alone does not re-run layout, so the view must ask for one
      // to show the new margin.
      this.view.requestLayout();
   }
}
