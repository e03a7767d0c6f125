/*
 * Releases a MediaPlayer when playback completes, which frees each one-off player that flashColor
 * creates.
 */
package app.review2;

import android.media.MediaPlayer;

public final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
