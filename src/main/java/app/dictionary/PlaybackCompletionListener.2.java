package app.dictionary;

import android.content.ComponentCallbacks;
import android.media.MediaPlayer;

import com.brinetix.easyhefz.dic.SuggestedWordsFragment;
import com.brinetix.easyhefz.utils.SummaryPlaybackService;

/**
 * Completion handler shared by two kinds of owner, chosen by type.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    // 0: the fragment's swipe sound, otherwise the playback service
    public final int type;
    public final ComponentCallbacks owner;

    public PlaybackCompletionListener(ComponentCallbacks owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ComponentCallbacks owner = this.owner;
        switch (this.type) {
            case 0:
                // The player is released and the field cleared, so the fragment never holds a
                // released player.
                mediaPlayer.release();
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
