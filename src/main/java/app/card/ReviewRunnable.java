/*
 * Runnable that carries one of several small deferred actions, chosen by mode, with a target and a
 * payload whose types depend on the mode. Mode 0 repaints a card root with the controller's
 * background colour, 1 hands a typeface to a consumer, and 2 only dereferences an audio engine's
 * listener. Mode 3 sets a player's media item and sends event 25, 4 dispatches a track record
 * after entering a lock, 5 swaps in a new video surface, and any other mode plays an audio file
 * for a voice card fragment. A target or payload of the wrong type fails with ClassCastException.
 */
package app.card;

import analytics.PlayerTracker;
import analytics.TrackRecord;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import app.exam.PlaybackCompletionListener;
import app.helpers.AudioSessionHolder;
import app.review.card.ReviewCardController;
import app.ui.ReviewCardBinding;

import audio.AudioEngine;

import com.brinetix.easyhefz.utils.VoiceCardFragment;

import common.PlayerConstants;

import fonts.TypefaceConsumer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import media.MediaItemHolder;

import playback.PlayerHolder;

import player.Cancellable;
import player.PlaybackEvent;
import player.PlaybackLock;
import player.PlayerSession;

import source.MediaSourceKey;

import tracking.TrackRunnable;

import video.VideoSurfaceHolder;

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
            // ReviewStateCollector posts this mode 200 ms after painting the root, so the root
            // returns to cardBackgroundColor.
            case 0:
                ((ReviewCardBinding) this.target).root.setBackgroundColor(((ReviewCardController) this.payload).cardBackgroundColor);
                return;
            case 1: {
                Typeface typeface = (Typeface) this.payload;
                ((TypefaceConsumer) this.target).onTypeface(typeface);
                return;
            }
            // getClass() only dereferences the listener: it throws NullPointerException if engine
            // or listener is null and otherwise has no effect.
            case 2: {
                ((AudioEngine) ((AudioSessionHolder) this.target).engine).listener.getClass();
                return;
            }
            case 3: {
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                playerHolder.getClass();
                int sdkInt = PlayerConstants.sdkInt;
                Cancellable player = playerHolder.session.player;
                // The payload is stored on the player before the event is built from it, so the
                // event sent with code 25 carries the new item.
                MediaItemHolder mediaItem = player.mediaItem = (MediaItemHolder) this.payload;
                PlaybackEvent event = new PlaybackEvent(mediaItem);
                player.listeners.sendEvent(25, event);
                return;
            }
            case 4: {
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                PlaybackLock lock = (PlaybackLock) this.payload;
                playerHolder.getClass();
                // Only synchronizes on the lock; the event is sent outside of it
                synchronized (lock) {
                }
                PlayerSession playerSession = playerHolder.session;
                int sdkInt = PlayerConstants.sdkInt;
                PlayerTracker playerTracker = playerSession.player.tracker;
                // The record is looked up for whatever source is current in the tracker's queue;
                // 1020 and the TrackRunnable built with 16 are passed on as they stand.
                TrackRecord newPlayback = playerTracker.recordFor((MediaSourceKey) playerTracker.queue.current);
                playerTracker.dispatch(newPlayback, 1020, new TrackRunnable(newPlayback, lock, 16));
                return;
            }
            case 5: {
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) this.target;
                SurfaceTexture oldTexture = videoSurfaceHolder.surfaceTexture;
                Surface oldSurface = videoSurfaceHolder.surface;
                SurfaceTexture surfaceTexture;
                // The new Surface is made from the payload texture and stored before the old pair
                // is released, so every registered session moves to it first.
                Surface surface = new Surface(surfaceTexture = (SurfaceTexture) this.payload);
                videoSurfaceHolder.surfaceTexture = surfaceTexture;
                videoSurfaceHolder.surface = surface;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so sessions added or removed
                // meanwhile do not disturb the loop.
                for (PlayerSession playerSession : (CopyOnWriteArrayList<PlayerSession>) videoSurfaceHolder.sessions) {
                    playerSession.player.setVideoSurface(surface);
                }
                // The old texture and surface are released only after all sessions have switched,
                // and only if they existed.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            default: {
                File audioFile = (File) this.payload;
                VoiceCardFragment fragment = (VoiceCardFragment) this.target;
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                // Any earlier player is released before a new one is made, so this fragment drives
                // only one MediaPlayer at a time.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(audioFile.getAbsolutePath());
                    // prepare() is synchronous and blocks the calling thread until the file is
                    // ready.
                    player.prepare();
                    player.start();
                    player.setOnCompletionListener(new PlaybackCompletionListener(fragment, audioFile, 1));
                } catch (IOException e) {
                    Log.e("VoiceCardFragment", "Error playing audio", e);
                    // The toast uses duration 0, which is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireContext(), "خطا در پخش فایل صوتی.", 0).show();
                }
                // The new player is stored even when playback failed, so the next call still
                // releases it.
                fragment.mediaPlayer = player;
                return;
            }
        }
    }
}
