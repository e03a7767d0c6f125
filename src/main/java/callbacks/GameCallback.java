/*
 * Reads and changes the GameFragment's sword lists, lives and views directly; this object keeps
 * only the time of the last throw. Each frame throws first, then resolves hits, then calls
 * checkGameOver. It reposts itself on timerHandler only if swordActive is still true afterward, so
 * the loop ends on the first frame after the round stops.
 */
package callbacks;

import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.game.GameFragment;
import app.game.RemoveViewRunnable;

/**
 * Frame step of the sword round on the fragment's timer handler: the player's swords that reach
 * the top heart cost the opponent a life, the opponent's swords (thrown from the top heart every
 * 1.5 s) that reach the bottom heart cost the player one; then the round-end check.
 */
public final class GameCallback implements Runnable {
    private static final long FRAME_MS = 16L;
    private static final long THROW_EVERY_MS = 1500L;

    public final GameFragment fragment;
    /**
     * Starts at 0, so the first frame always throws, because now minus 0 far exceeds 1500.
     */
    public long lastThrowAt;

    public GameCallback(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        GameFragment game = this.fragment;
        RelativeLayout overlay = game.overlayLayout;
        TextView bottomHeart = game.bottomHeart;
        TextView topHeart = game.topHeart;
        // A missing view or an inactive round returns without reposting, which ends the loop until
        // something posts this callback again.
        if (!game.swordActive || overlay == null || bottomHeart == null || topHeart == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - this.lastThrowAt >= THROW_EVERY_MS) {
            this.lastThrowAt = now;
            throwAtPlayer(game, overlay, topHeart, bottomHeart);
        }
        // Iterating a copy lets the loop remove swords from game.swordViews without a
        // ConcurrentModificationException.
        for (View sword : new ArrayList<>(game.swordViews)) {
            if (bounds(sword).intersect(bounds(topHeart))) {
                // Cancelling first stops the animation so its end action does not run for a sword
                // already taken out here; ViewPropertyAnimator skips withEndAction on cancel.
                sword.animate().cancel();
                game.swordViews.remove(sword);
                overlay.removeView(sword);
                game.opponentLives = game.opponentLives - 1;
                hit(game, topHeart, overlay);
            }
        }
        // effectViews holds the swords that throwAtPlayer sends down, so these are checked against
        // the bottom heart.
        for (View sword : new ArrayList<>(game.effectViews)) {
            if (bounds(sword).intersect(bounds(bottomHeart))) {
                sword.animate().cancel();
                game.effectViews.remove(sword);
                overlay.removeView(sword);
                game.playerLives = game.playerLives - 1;
                hit(game, bottomHeart, overlay);
            }
        }
        game.checkGameOver();
        if (game.swordActive) {
            game.timerHandler.postDelayed(this, FRAME_MS);
        }
    }

    private static void throwAtPlayer(GameFragment game, RelativeLayout overlay, TextView from, TextView to) {
        RelativeLayout sword = game.createShineOverlay(true);
        // This is 35 dp in pixels. At density 2.0 it is 70 px, and the sword's left edge then sits
        // 35 px left of the heart's centre.
        float swordWidth = 35 * game.getResources().getDisplayMetrics().density;
        sword.setX(from.getX() + from.getWidth() / 2f - swordWidth / 2f);
        sword.setY(from.getY() + from.getHeight());
        sword.setRotation(180f);
        game.effectViews.add(sword);
        overlay.addView(sword);
        // Falls to the overlay's bottom edge over 2.5 s, then hands the sword to
        // RemoveViewRunnable.
        sword.animate().y(overlay.getHeight()).setDuration(2500L).withEndAction(new RemoveViewRunnable(game, sword, overlay, 1)).start();
    }

    private static void hit(GameFragment game, TextView heart, RelativeLayout overlay) {
        game.spawnSparkles(heart.getX(), heart.getY(), overlay);
        MediaPlayer sound = game.soundFifth;
        if (sound != null) {
            // Rewinding a sound that is still playing makes each hit restart it instead of being
            // lost.
            if (sound.isPlaying()) {
                sound.seekTo(0);
            }
            sound.start();
        }
        game.refreshLifeLabels();
    }

    private static RectF bounds(View view) {
        return new RectF(view.getX(), view.getY(), view.getX() + view.getWidth(), view.getY() + view.getHeight());
    }
}
