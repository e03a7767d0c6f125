/*
 * Runs on the fragment's main handler and reschedules itself. Each run tests every rocket against
 * every bomb by their current on-screen rectangles and removes each colliding pair. Each hit
 * counts in bombsUsed and plays the effects. The run then either ends the round at ten hits or
 * posts itself again after interval ms, and posting stops once gameRunning is false or the overlay
 * is gone.
 */
package timers;

import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.game.GameFragment;

/**
 * Frame step of the bomb round, posted again every {@code interval} ms while the round runs: a
 * rocket that touches a falling bomb destroys it; the tenth bomb destroyed wins the round.
 */
public final class TickTask implements Runnable {
    public final int interval;
    public final GameFragment fragment;

    public TickTask(int interval, GameFragment fragment) {
        this.interval = interval;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        GameFragment game = this.fragment;
        RelativeLayout overlay = game.bombOverlay;
        if (!game.gameRunning || overlay == null) {
            return;
        }
        // Copies of both lists are iterated because matched views are removed from the real lists
        // inside the loop; iterating the real lists would throw ConcurrentModificationException.
        for (View rocket : new ArrayList<>(game.rocketViews)) {
            for (View bomb : new ArrayList<>(game.bombViews)) {
                // Edges that only touch don't count as a hit. A view with zero width or height
                // never intersects.
                if (!bounds(rocket).intersect(bounds(bomb))) {
                    continue;
                }
                // The bomb's fall is cancelled, so its landing explosion never runs.
                bomb.animate().cancel();
                rocket.animate().cancel();
                game.bombViews.remove(bomb);
                game.rocketViews.remove(rocket);
                overlay.removeView(bomb);
                overlay.removeView(rocket);
                game.bombsUsed = game.bombsUsed + 1;
                game.spawnSparkles(bomb.getX(), bomb.getY(), overlay);
                MediaPlayer sound = game.soundThird;
                if (sound != null) {
                    // A clip still playing is rewound, so each hit starts the sound from the
                    // beginning.
                    if (sound.isPlaying()) {
                        sound.seekTo(0);
                    }
                    sound.start();
                }
                game.animateCounters();
                // The rocket is gone, so the loop moves on to the next rocket: one rocket destroys
                // at most one bomb per tick. The inner copy is made again for each rocket, so
                // bombs already removed are not tested.
                break;
            }
        }
        // Checked after the loop, so several hits in one tick can pass ten. For example, at 9 with
        // two hits, bombsUsed becomes 11 and the round still ends as won.
        if (game.bombsUsed >= 10) {
            game.endBombRound(true);
            return;
        }
        game.mainHandler.postDelayed(this, this.interval);
    }

    private static RectF bounds(View view) {
        // getX and getY include translation, so the rectangles follow the animated positions.
        return new RectF(view.getX(), view.getY(), view.getX() + view.getWidth(), view.getY() + view.getHeight());
    }
}
