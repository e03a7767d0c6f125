/*
 * Touch handler for throwing swords, which first passes every event to the fragment's gesture
 * detector. A press arms a throw only inside a bottom band 150 dp high, storing its y in the
 * fragment's scale field, where 0 means unarmed. An armed release with swords left spends one,
 * plays the fourth sound and spins a shine overlay from the bottom centre to the release x. It
 * then refreshes the life labels. Every release disarms and clears pendingViews 150 ms later.
 */
package app.game;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class ThrowTouchListener implements View.OnTouchListener {
   public final float density;
   public final GameFragment fragment;

   public ThrowTouchListener(GameFragment fragment, float density) {
      this.fragment = fragment;
      this.density = density;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      GameFragment game = this.fragment;
      GestureDetector detector = game.gestureDetector;
      if (detector != null) {
         detector.onTouchEvent(event);
      }

      float bottomZone = 150.0F * this.density;
      switch(event.getAction()) {
      case 0:
         game.pendingViews.clear();
         // only a touch that starts near the bottom edge can throw a sword
         if (event.getY() > (float)view.getHeight() - bottomZone) {
            // scale doubles as the armed flag. For example, on a 2000 px view at density 3 the
            // band is 450 px, so presses below y 1550 arm.
            game.scale = event.getY();
         } else {
            game.scale = 0.0F;
         }
         break;
      case 1:
         view.performClick();
         if (game.scale != 0.0F) {
            int count = game.swordCount;
            if (count > 0) {
               game.swordCount = count - 1;
               float touchX = event.getX();
               RelativeLayout overlay = game.overlayLayout;
               if (overlay != null) {
                  MediaPlayer sound = game.soundFourth;
                  if (sound != null) {
                     if (sound.isPlaying()) {
                        sound.seekTo(0);
                     }

                     sound.start();
                  }

                  RelativeLayout sword = game.createShineOverlay(false);
                  float riseHeight = (float)105 * game.getResources().getDisplayMetrics().density;
                  float swordSize = (float)35 * game.getResources().getDisplayMetrics().density;
                  float overlayWidth = (float)overlay.getWidth();
                  sword.setX(overlayWidth / 2.0F - swordSize / 2.0F);
                  sword.setY((float)overlay.getHeight() - riseHeight);
                  game.swordViews.add(sword);
                  overlay.addView(sword);
                  // The sword ends 105 dp above the top while turning three full turns;
                  // RemoveViewRunnable mode 0 then drops it from swordViews and the overlay.
                  sword.animate().x(touchX - swordSize / 2.0F).y(-riseHeight).rotation(1080.0F).setDuration(800L).withEndAction(new RemoveViewRunnable(game, sword, overlay, 0)).start();
               }

               game.refreshLifeLabels();
            }
         }

         game.scale = 0.0F;
         (new Handler(Looper.getMainLooper())).postDelayed(new ReviewAnimationRunnable(game, 0), 150L);
      }

      return true;
   }
}
