/*
 * Drops one bomb while the game runs. It adds a text view above the top of the layout at a random
 * x and tracks it in bombViews. It then animates the view down to y = startX + 150 over a random 6
 * to 9.5 seconds, handing it to ExplodeRunnable with that same startX when the fall ends.
 */
package app.game;

import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SpawnBombRunnable implements Runnable {
   public final GameFragment fragment;
   public final RelativeLayout layout;
   public final int screenWidth;
   public final float startX;

   public SpawnBombRunnable(GameFragment fragment, RelativeLayout layout, float startX, int screenWidth) {
      this.fragment = fragment;
      this.layout = layout;
      this.startX = startX;
      this.screenWidth = screenWidth;
   }

   @Override
   public final void run() {
      if (this.fragment.gameRunning) {
         TextView bomb = new TextView(this.fragment.requireContext());
         bomb.setText("\ud83d\udca3");
         bomb.setTextSize(40.0F);
         // x spans 50 up to screenWidth − 100; with a width of 1080 a bomb appears between 50 and
         // 980 px.
         bomb.setX((float)(Math.random() * (double)(this.screenWidth - 150)) + 50.0F);
         bomb.setY(-200.0F);
         RelativeLayout parent = this.layout;
         parent.addView(bomb);
         this.fragment.bombViews.add(bomb);
         ViewPropertyAnimator animator = bomb.animate();
         float target = this.startX;
         animator = animator.y(150.0F + target);
         // Math.random() is below 1, so the duration runs from 6000 ms up to just under 9500 ms.
         long duration = (long)(Math.random() * 3500.0D + 6000.0D);
         animator.setDuration(duration).withEndAction(new ExplodeRunnable(this.fragment, bomb, target, parent)).start();
      }

   }
}
