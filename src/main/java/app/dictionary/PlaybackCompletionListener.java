package app.dictionary;

import android.content.ComponentCallbacks;
import android.media.MediaPlayer;
import android.util.Log;

import com.brinetix.easyhefz.dic.SuggestedWordsFragment;
import com.brinetix.easyhefz.dic.WordDetailFragment;
import com.brinetix.easyhefz.utils.SummaryPlaybackService;

/**
 * Releases the finished player and clears whichever fragment field owns it, so later code never
 * reuses a released player.
 * Also the completion handler shared by two kinds of owner, chosen by type.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * True means the pronunciation player, false the example player.
     */
    public final boolean isFirst;
    public final WordDetailFragment fragment;
    // 0: the fragment's swipe sound, otherwise the playback service; -1: the word detail players
    public final int type;
    public final ComponentCallbacks owner;

    public PlaybackCompletionListener(WordDetailFragment wordDetailFragment, boolean isFirst) {
        this.isFirst = isFirst;
        this.fragment = wordDetailFragment;
        this.type = -1;
        this.owner = wordDetailFragment;
    }

    public PlaybackCompletionListener(ComponentCallbacks owner, int type) {
        this.type = type;
        this.owner = owner;
        this.isFirst = false;
        this.fragment = null;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ComponentCallbacks owner = this.owner;
        switch (this.type) {
            case -1:
                Log.d("WordDetail", "\u067e\u062e\u0634 \u062a\u0645\u0627\u0645 \u0634\u062f");
                mp.release();
                if (this.isFirst) {
                    this.fragment.pronunciationPlayer = null;
                } else {
                    this.fragment.examplePlayer = null;
                }
                return;
            case 0:
                // The player is released and the field cleared, so the fragment never holds a
                // released player.
                mp.release();
                ((SuggestedWordsFragment) owner).mediaPlayer = null;
                return;
            default: {
                // The service's state is read but not used.
                int state = SummaryPlaybackService.state;
                ((SummaryPlaybackService) owner).onPlaybackComplete();
                return;
            }
        }
    }
}
