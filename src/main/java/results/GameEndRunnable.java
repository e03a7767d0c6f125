/*
 * Carries a round's outcome into a delayed post: when the handler runs it, win goes to the
 * fragment's notifyResult; kind is only stored.
 */
package results;

import app.game.GameFragment;

/**
 * Posted when a mini-game round is over; after its delay it hands the result to the review.
 */
public final class GameEndRunnable implements Runnable {
    public final int kind;
    public final GameFragment fragment;
    public final boolean win;

    public GameEndRunnable(int kind, GameFragment fragment, boolean win) {
        this.kind = kind;
        this.fragment = fragment;
        this.win = win;
    }

    @Override
    public final void run() {
        this.fragment.notifyResult(this.win);
    }
}
