/*
 * Runs when a rocket's animation ends. It removes the rocket view from the fragment's rocketViews
 * list and from its RelativeLayout, then asks the fragment to check whether the bomb round is
 * over.
 */
package app.work;

import android.view.View;
import android.widget.RelativeLayout;

import app.game.GameFragment;

/**
 * End action of a rocket's flight: the rocket leaves the game's list and the overlay, then the
 * bomb round checks whether it is over.
 */
public final class IndexedViewRunnable implements Runnable {
    public final GameFragment fragment;
    public final View view;
    public final RelativeLayout parent;
    public final int kind;

    public IndexedViewRunnable(GameFragment fragment, View view, RelativeLayout parent, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The view leaves the list before the end check, so checkBombRoundEnd sees rocketViews
        // without this rocket.
        this.fragment.rocketViews.remove(this.view);
        this.parent.removeView(this.view);
        this.fragment.checkBombRoundEnd();
    }
}
