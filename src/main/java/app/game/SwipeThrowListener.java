/*
 * Touch handler that turns a swipe on the overlay into a rocket shot. Down stores the start point
 * in the shared float refs. Up, when rockets remain and the game runs, measures the swipe; a
 * qualifying one spends a rocket, refreshes the counters and plays the first sound. It then flies
 * a rocket image from the bottom centre of bombOverlay along the swipe direction for 2 s, and an
 * IndexedViewRunnable handles its end. Down and up return true; other actions return false.
 */
package app.game;

import kotlin.jvm.internal.Ref;
import app.work.IndexedViewRunnable;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class SwipeThrowListener implements View.OnTouchListener {
   public final GameFragment fragment;
   public final Ref.FloatRef downX;
   public final Ref.FloatRef downY;

   public SwipeThrowListener(Ref.FloatRef downX, Ref.FloatRef downY, GameFragment fragment) {
      this.downX = downX;
      this.downY = downY;
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(event.getAction()) {
      case 0:
         this.downX.element = event.getX();
         this.downY.element = event.getY();
         break;
      case 1:
         view.performClick();
         GameFragment game = this.fragment;
         if (game.rocketsLeft > 0 && game.gameRunning) {
            float startX = this.downX.element;
            float startY = this.downY.element;
            float endX = event.getX();
            float endY = event.getY();
            RelativeLayout overlay = game.bombOverlay;
            if (overlay != null) {
               Context context = game.requireContext();
               float dx = endX - startX;
               float dy = endY - startY;
               double distance = Math.sqrt((double)(dy * dy + dx * dx));
               // a rocket is fired only by a long enough swipe that does not go down
               if (!(distance < 50.0D) && !(dy > 20.0F)) {
                  --game.rocketsLeft;
                  game.animateCounters();
                  MediaPlayer sound = game.soundFirst;
                  if (sound != null) {
                     if (sound.isPlaying()) {
                        sound.seekTo(0);
                     }

                     sound.start();
                  }

                  ImageView rocket = new ImageView(context);
                  rocket.setImageResource(2131231071);
                  int size = (int)(60.0F * rocket.getResources().getDisplayMetrics().density);
                  rocket.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                  float overlayWidth = (float)overlay.getWidth();
                  float sizeF = (float)size;
                  rocket.setX(overlayWidth / 2.0F - sizeF / 2.0F);
                  rocket.setY((float)overlay.getHeight() - sizeF * 1.5F);
                  // atan2 gives the swipe angle with y growing downward; adding 90° makes a
                  // straight-up swipe (angle −90°) come out as rotation 0.
                  float rotation = (float)Math.toDegrees(Math.atan2((double)dy, (double)dx));
                  float quarterTurn = (float)90;
                  rotation += quarterTurn;
                  rocket.setRotation(rotation);
                  // The target lies 1.5 overlay heights away along the swipe angle from the
                  // rocket's start; for example, a straight-up swipe on a 2000 px overlay moves it
                  // 3000 px up.
                  float travel = (float)overlay.getHeight() * 1.5F;
                  double angle = (double)(rotation - quarterTurn);
                  float targetX = (float)Math.cos(Math.toRadians(angle)) * travel + rocket.getX();
                  float targetY = travel * (float)Math.sin(Math.toRadians(angle)) + rocket.getY();
                  overlay.addView(rocket);
                  game.rocketViews.add(rocket);
                  rocket.animate().x(targetX).y(targetY).setDuration(2000L).withEndAction(new IndexedViewRunnable(game, rocket, overlay, 14)).start();
               }
            }
         }
         break;
      default:
         return false;
      }

      return true;
   }
}
