/*
 * Base for the slide and scale back helpers: the constructor keeps the view that subclasses
 * transform and reads an interpolator and three durations through d_2, each with a fallback value,
 * while the progress field holds the gesture event that cancel logic checks.
 */
package app.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import backnav.BackEventCompat;

import com.bumptech.glide.d_2;

/** Shared resources and timing/interpolation defaults for back transitions. */
public abstract class BackHelperBase {
  public final TimeInterpolator interpolator;
  public final int longDuration;
  public final int mediumDuration;
  public final int shortDuration;

  public BackEventCompat progress;
  public final View view;

  public BackHelperBase(View view) {
    this.view = view;

    Context context = view.getContext();
    // Theme attribute ids, each with its fallback value.
    interpolator =
        d_2.P(
            context,
            2130969506,
            new PathInterpolator(0f, 0f, 0f, 1f));
    // Fallbacks run long 300, medium 150, short 100; SlideBackHelper uses short for cancel and
    // long with medium for the slide-out.
    longDuration = d_2.O(
        context, 2130969489, 300);
    mediumDuration = d_2.O(
        context, 2130969494, 150);
    shortDuration = d_2.O(
        context, 2130969493, 100);
  }
}
