/*
 * Starts a MediaPlayer as soon as it reports being prepared, after logging a line under the
 * WordDetail tag.
 */
package app.dictionary;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Log.d("WordDetail", "\u2713 \u067e\u062e\u0634 \u0634\u0631\u0648\u0639 \u0634\u062f");
        mediaPlayer.start();
    }
}
