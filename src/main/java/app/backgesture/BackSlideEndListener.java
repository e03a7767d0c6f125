package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Restores the view once the slide-out animation has ended. */
public final class BackSlideEndListener extends AnimatorListenerAdapter {
  public final SlideBackHelper helper;
  /**
   * Captured when the slide starts, so the reset uses the same side and gravity.
   */
  public final boolean reverse;
  public final int gravity;

  public BackSlideEndListener(SlideBackHelper helper, boolean reverse, int gravity) {
    this.helper = helper;
    this.reverse = reverse;
    this.gravity = gravity;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Reset the view back to its original state after the exit animation
    helper.view.setTranslationX(0);
    // With an interpolator that maps 0 to 0, both lerps give 0 and the scales return to 1.
    helper.updateBackProgress2(0, gravity, reverse);
  }
}
