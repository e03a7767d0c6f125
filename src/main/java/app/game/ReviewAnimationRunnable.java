/*
 * Delayed UI steps for the game fragment, chosen by action. Action 0 empties pendingViews, and 1
 * and 2 ease the bomb or rocket counter back to normal scale over 150 ms. Any other value starts
 * the two heart swing animations and then posts the game callback on the timer handler. Each null
 * check just skips its animation when a view is absent.
 */
package app.game;

import app.config.Defaults;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public final class ReviewAnimationRunnable implements Runnable {
   public final int action;
   public final GameFragment fragment;

   public ReviewAnimationRunnable(GameFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.fragment.pendingViews.clear();
         break;
      case 1:
         View counterView = this.fragment.bombCountText;
         if (counterView != null) {
            ViewPropertyAnimator animator = counterView.animate();
            if (animator != null) {
               animator = animator.scaleX(1.0F);
               if (animator != null) {
                  animator = animator.scaleY(1.0F);
                  if (animator != null) {
                     animator = animator.setDuration(150L);
                     if (animator != null) {
                        animator.start();
                     }
                  }
               }
            }
         }
         break;
      case 2:
         counterView = this.fragment.rocketCountText;
         if (counterView != null) {
            ViewPropertyAnimator scaleAnimator = counterView.animate();
            if (scaleAnimator != null) {
               scaleAnimator = scaleAnimator.scaleX(1.0F);
               if (scaleAnimator != null) {
                  scaleAnimator = scaleAnimator.scaleY(1.0F);
                  if (scaleAnimator != null) {
                     scaleAnimator = scaleAnimator.setDuration(150L);
                     if (scaleAnimator != null) {
                        scaleAnimator.start();
                     }
                  }
               }
            }
         }
         break;
      default:
         GameFragment game = this.fragment;
         View overlay = game.overlayLayout;
         if (overlay != null) {
            View bottomHeart = game.bottomHeart;
            if (bottomHeart != null) {
               TextView topHeart = game.topHeart;
               if (topHeart != null) {
                  // The swing reach is half the overlay width minus half the heart width minus 10
                  // dp. For example, a 1080 px overlay, a 120 px heart and density 3 give 540 − 60
                  // − 30 = 450, so each heart moves between −450 and +450 px.
                  float offset = 10.0F * game.getResources().getDisplayMetrics().density;
                  offset = (float)overlay.getWidth() / 2.0F - (float)bottomHeart.getWidth() / 2.0F - offset;
                  // the two hearts swing in opposite directions across the overlay
                  ObjectAnimator animator;
                  animator = ObjectAnimator.ofFloat(bottomHeart, "translationX", new float[]{-offset, offset});
                  animator.setDuration(Defaults.INSTANCE.getDuration());
                  // Repeat count -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so the heart
                  // glides back and forth without end; the animator is kept in heartAnimator so
                  // the fragment holds a handle to it.
                  animator.setRepeatCount(-1);
                  animator.setRepeatMode(2);
                  animator.setInterpolator(new LinearInterpolator());
                  animator.start();
                  game.heartAnimator = animator;
                  // The top heart gets the mirrored range, so the two hearts always move in
                  // opposite directions.
                  animator = ObjectAnimator.ofFloat(topHeart, "translationX", new float[]{offset, -offset});
                  animator.setDuration(Defaults.INSTANCE.getDuration());
                  animator.setRepeatCount(-1);
                  animator.setRepeatMode(2);
                  animator.setInterpolator(new LinearInterpolator());
                  animator.start();
                  game.alphaAnimator = animator;
               }
            }
         }

         // The post sits outside the null checks, so the game callback starts even when the hearts
         // could not be animated.
         game.timerHandler.post(game.gameCallback);
      }

   }
}
