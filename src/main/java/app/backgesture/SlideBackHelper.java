/*
 * Drives a slide-style predictive back effect on a view. updateBackProgress2 stretches or shrinks
 * it horizontally and shortens it vertically from the interpolated progress, compensating each
 * child's scale. cancelBackProgress2 animates every scale back to 1 over the short duration.
 * animateSlideOut translates the view off its gravity side and, through BackSlideEndListener,
 * clears the translation and reapplies progress 0 when done. Gravity and swipe edge together
 * decide mirroring and whether the view stretches, and cancelBackProgress2 needs the progress
 * field to be set and clears it.
 */
package app.backgesture;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import backnav.BackEventCompat;

import interpolators.CubicBezierInterpolator;

import mathutil.LerpUtils;

/** Applies slide-based predictive back progression effects. */
public final class SlideBackHelper extends BackHelperBase {

  public final float maxHorizontalOffset;
  public final float minHorizontalOffset;
  public final float maxVerticalOffset;

  public SlideBackHelper(View view) {
    super(view);

    Resources res = view.getResources();
    maxHorizontalOffset = res.getDimension(2131165399);
    minHorizontalOffset = res.getDimension(2131165398);
    maxVerticalOffset = res.getDimension(2131165400);
  }

  /** Applies progress-based slide back transform effects. */
  public final void updateBackProgress2(float progress, int gravity, boolean reverse) {
    progress = interpolator.getInterpolation(progress);
    // True when the gravity resolves to the left in the current layout direction, e.g. START under
    // RTL resolves to RIGHT and gives false.
    boolean shouldMirrorView =
        (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT)
            == Gravity.LEFT;

    int viewWidth = view.getWidth();
    int viewHeight = view.getHeight();
    // Views that are not laid out are skipped, which also keeps the divisions below from dividing
    // by zero.
    if (viewWidth <= 0 || viewHeight <= 0) {
      return;
    }

    float displacementFactorLeft = maxHorizontalOffset / viewWidth;
    float displacementFactorRight = minHorizontalOffset / viewWidth;
    float scaleYDisplacementFactor = maxVerticalOffset / viewHeight;
    // Left-gravity views scale about their left edge, others about their right edge, so that edge
    // stays fixed.
    view.setPivotX(shouldMirrorView ? 0 : viewWidth);

    // Stretches when the swipe edge matches the view's side, shrinks otherwise.
    float sideTranslationX = LerpUtils.lerp(0, reverse == shouldMirrorView ? displacementFactorRight : -displacementFactorLeft, progress);
    // The interpolated factor is added to 1: when stretching it is based on minHorizontalOffset,
    // when shrinking on the negated maxHorizontalOffset ratio, e.g. 0.05 gives scaleX 1.05 and
    // -0.05 gives 0.95.
    float scaleX = 1 + sideTranslationX;
    view.setScaleX(scaleX);

    float scaleYFactor = LerpUtils.lerp(0, scaleYDisplacementFactor, progress);
    float scaleY = 1 - scaleYFactor;
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        float pivotX;
        if (shouldMirrorView) {
          // This equals viewWidth - child.getLeft(), the parent's right edge in child coordinates,
          // e.g. width 400, right 380 and child width 360 give 380; the else branch uses the
          // parent's left edge.
          int startOnRight = viewWidth - child.getRight();
          pivotX = startOnRight + child.getWidth();
        } else {
          pivotX = -child.getLeft();
        }
        child.setPivotX(pivotX);
        child.setPivotY(-child.getTop());

        // Only in the stretch case is the child narrowed to 1 - delta, e.g. delta 0.05 and scaleY
        // 0.98 give childScaleX 0.95 and childScaleY 1.05 / 0.98 × 0.95 ≈ 1.018; a zero scaleY
        // gives 1.
        float childScaleX = reverse == shouldMirrorView ? 1 - sideTranslationX : 1;
        float childScaleY = scaleY != 0 ? scaleX / scaleY * childScaleX : 1;
        child.setScaleX(childScaleX);
        child.setScaleY(childScaleY);
      }
    }
  }

  /**
   * This method is to cancel the slide back animation when
   * the gesture is cancelled.
   */
  public final void cancelBackProgress2() {

    if (progress == null) {
      Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
    }

    // The event is taken and cleared before animating, so a later cancel logs the warning and
    // returns without starting another animator.
    BackEventCompat backEvent = this.progress;
    this.progress = null;
    if (backEvent == null) {
      return;
    }

    AnimatorSet scaleXYAnimatorSet = new AnimatorSet();
    scaleXYAnimatorSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1));

    // Both child scales are reset because updateBackProgress2 changes both.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        scaleXYAnimatorSet.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_X, 1));
        scaleXYAnimatorSet.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_Y, 1));
      }
    }
    scaleXYAnimatorSet.setDuration(shortDuration);
    scaleXYAnimatorSet.start();
  }

  /**
   * This method is to show the slide off animation when the gesture is done.
   *
   * @param backEvent The {@link BackEventCompat} object to get the swipeEdge and progress.
   * @param gravity The gravity to determine where the view should slide off.
   * @param animatorListener The animation listener to handle animation ends.
   * @param animatorUpdater The animation listener to handle animation updates.
   */
  public final void animateSlideOut(
      BackEventCompat backEvent,
      int gravity,
      AnimatorListenerAdapter animatorListener,
      ValueAnimator.AnimatorUpdateListener animatorUpdater) {

    // Swipe edge 0 is the left edge.
    boolean reverse = backEvent.swipeEdge == 0;

    boolean shouldMirrorView = false;
    int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
    if ((absoluteGravity & Gravity.LEFT) == Gravity.LEFT) {
      shouldMirrorView = true;
    }

    // Left-gravity views leave toward negative X, all others toward positive X.
    float translationXSign = shouldMirrorView ? -1 : 1;
    // The distance is the current scaled width plus the margin on the exit side, e.g. 400 px at
    // scale 0.95 with a 16 px margin gives 380 + 16 = 396 px.
    float exitTranslationX = view.getWidth() * view.getScaleX();

    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
      exitTranslationX += shouldMirrorView ? marginParams.leftMargin : marginParams.rightMargin;
    }

    ObjectAnimator slideOff =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationXSign * exitTranslationX);
    if (animatorUpdater != null) {
      slideOff.addUpdateListener(animatorUpdater);
    }

    slideOff.setInterpolator(new CubicBezierInterpolator(1));
    // The duration is computed from the gesture's progress, with longDuration and mediumDuration
    // as its two endpoints.
    slideOff.setDuration(
        LerpUtils.lerpInt(
            backEvent.progress, longDuration, mediumDuration));
    // The reset listener is added before the caller's listener, so the view is restored before
    // animatorListener's end callback runs.
    slideOff.addListener(new BackSlideEndListener(this, reverse, gravity));
    slideOff.addListener(animatorListener);
    slideOff.start();
  }
}
