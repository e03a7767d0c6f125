/*
 * Runs when a falling bomb's drop animation ends. While the game is still running, it sparkles at
 * the bomb's x, 100 above startY, replays the second sound from its start, and drops the bomb from
 * both bombViews and the layout. It then calls checkBombRoundEnd.
 */
package app.game;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ExplodeRunnable implements Runnable {
   public final GameFragment fragment;
   public final RelativeLayout layout;
   public final float startY;
   public final TextView view;

   public ExplodeRunnable(GameFragment fragment, TextView view, float startY, RelativeLayout layout) {
      this.fragment = fragment;
      this.view = view;
      this.startY = startY;
      this.layout = layout;
   }

   @Override
   public final void run() {
      // An animation can finish after the game has stopped; in that case nothing is played,
      // removed or checked.
      if (this.fragment.gameRunning) {
         GameFragment game = this.fragment;
         View bomb = this.view;
         game.spawnSparkles(bomb.getX(), this.startY - 100.0F, game.bombOverlay);
         MediaPlayer sound = game.soundSecond;
         if (sound != null) {
            // Rewinding a sound that is still playing makes a quick second explosion restart it
            // rather than be lost.
            if (sound.isPlaying()) {
               sound.seekTo(0);
            }

            sound.start();
         }

         game.bombViews.remove(bomb);
         this.layout.removeView(bomb);
         game.checkBombRoundEnd();
      }

   }
}
