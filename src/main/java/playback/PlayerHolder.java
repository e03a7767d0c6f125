/*
 * Builds its ExoPlayer at construction on the given context, so a holder always starts with a live
 * player; kind is only stored.
 */
package playback;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Holds the player of the review card's media; {@code player} is null once released.
 */
public final class PlayerHolder {
    public final Context context;
    public final int kind;
    public ExoPlayer player;

    public PlayerHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.player = new ExoPlayer.Builder(context).build();
    }
}
