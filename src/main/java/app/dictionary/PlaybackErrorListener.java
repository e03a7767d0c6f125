/*
 * Reports MediaPlayer errors on the word-detail screen by logging both codes under the WordDetail
 * tag and showing the user a toast that includes the what code.
 */
package app.dictionary;

import android.media.MediaPlayer;
import android.util.Log;

import com.brinetix.easyhefz.dic.WordDetailFragment;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final WordDetailFragment fragment;

    public PlaybackErrorListener(WordDetailFragment wordDetailFragment) {
        this.fragment = wordDetailFragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("WordDetail", "\u2717 \u062e\u0637\u0627 \u062f\u0631 MediaPlayer: what=" + what + ", extra=" + extra);
        this.fragment.showToast("\u062e\u0637\u0627 \u062f\u0631 \u067e\u062e\u0634 \u0641\u0627\u06cc\u0644 \u0635\u0648\u062a\u06cc (\u06a9\u062f: "
                + what + ")");
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
