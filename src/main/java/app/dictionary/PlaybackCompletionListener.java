package app.dictionary;

import android.media.MediaPlayer;
import android.util.Log;

import com.brinetix.easyhefz.dic.WordDetailFragment;

/**
 * Releases the finished player and clears whichever fragment field owns it, so later code never
 * reuses a released player.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * True means the pronunciation player, false the example player.
     */
    public final boolean isFirst;
    public final WordDetailFragment fragment;

    public PlaybackCompletionListener(WordDetailFragment wordDetailFragment, boolean isFirst) {
        this.isFirst = isFirst;
        this.fragment = wordDetailFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Log.d("WordDetail", "\u067e\u062e\u0634 \u062a\u0645\u0627\u0645 \u0634\u062f");
        mp.release();
        if (this.isFirst) {
            this.fragment.pronunciationPlayer = null;
        } else {
            this.fragment.examplePlayer = null;
        }
    }
}
