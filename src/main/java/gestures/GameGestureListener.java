/*
 * Is a GestureDetector listener whose only override claims each press; every other callback keeps
 * SimpleOnGestureListener's default of doing nothing and returning false.
 */
package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.game.GameFragment;

/**
 * Gesture listener of the sword game's overlay: it takes every press so the detector follows the
 * whole swipe; the throw itself is done by the overlay's touch listener on release.
 */
public final class GameGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final GameFragment fragment;

    public GameGestureListener(int kind, GameFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }
}
