/*
 * Shares the player view and the activity between the fullscreen tasks. Both are held as plain
 * Object, so each user casts them to the type it needs.
 */
package mediautil;

/**
 * A screen that shows a video in a PlayerView and can leave fullscreen: AnimationEndTask kind 28
 * detaches the player from playerView, turns the activity back to portrait, and RestoreTask puts
 * the player back.
 */
public final class PlayerHost {
    /** The androidx.media3.ui.PlayerView the video plays in, or null before it is laid out. */
    public Object playerView;
    /** The androidx.fragment.app.FragmentActivity whose orientation is set. */
    public Object activity;

    public PlayerHost(Object playerView, Object activity) {
        this.playerView = playerView;
        this.activity = activity;
    }
}
