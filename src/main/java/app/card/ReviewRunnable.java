package app.card;


import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import app.exam.PlaybackCompletionListener;
import app.review.card.ReviewCardController;
import app.ui.ReviewCardBinding;


import com.brinetix.easyhefz.utils.VoiceCardFragment;



import java.io.File;
import java.io.IOException;







/**
 * Runs one of several posted tasks chosen by mode; target and payload are cast to types that
 * depend on mode, so a mismatched pair fails with a ClassCastException. (The modes that were
 * media3 player and font-loader internals are left to the libraries.)
 */
public final class ReviewRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    public ReviewRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ReviewCardBinding) this.target).root.setBackgroundColor(((ReviewCardController) this.payload).cardBackgroundColor);
                return;
            default: {
                File audioFile = (File) this.payload;
                VoiceCardFragment fragment = (VoiceCardFragment) this.target;
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                // The previous player is released before a new one is created so only one
                // MediaPlayer per fragment holds audio resources.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(audioFile.getAbsolutePath());
                    player.prepare();
                    player.start();
                    // The completion listener is set only if prepare and start succeeded.
                    player.setOnCompletionListener(new PlaybackCompletionListener(fragment, audioFile, 1));
                } catch (IOException e) {
                    Log.e("VoiceCardFragment", "Error playing audio", e);
                    Toast.makeText(fragment.requireContext(), "خطا در پخش فایل صوتی.", 0).show();
                }
                // The player is stored even when preparing failed, so the next call still releases
                // it.
                fragment.mediaPlayer = player;
                return;
            }
        }
    }
}
