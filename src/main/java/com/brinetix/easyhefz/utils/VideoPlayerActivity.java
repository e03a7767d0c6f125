/*
 * Plays one local video file with ExoPlayer inside a PlayerView, taking the path from the
 * video_path intent extra. onCreate checks the path and the file, builds a player with a listener
 * that drives the progress bar, then prepares it, starts it and attaches it to the view.
 * showMessage pairs every toast with hiding the progress bar. onPause pauses any stored player and
 * onDestroy releases it; both do nothing when setup never stored one.
 */
package com.brinetix.easyhefz.utils;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public PlayerView playerView;
    /**
     * Stored only once setup gets that far; stays null when the path, the file or the player build
     * failed.
     */
    public ExoPlayer player;
    public ProgressBar progressBar;

    /**
     * Used on every failure path: shows a short toast and hides the progress bar, which onCreate
     * may have shown.
     */
    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (this.progressBar != null) {
            progressBar.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);
        this.playerView = (PlayerView) findViewById(2131362591);
        this.progressBar = (ProgressBar) findViewById(2131362607);
        String videoPath = getIntent().getStringExtra("video_path");
        // Both null and empty paths take the else branch, which shows a toast and closes the
        // screen.
        if (videoPath != null && videoPath.length() > 0) {
            ProgressBar progressBar = this.progressBar;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            progressBar.setVisibility(0);
            try {
                File videoFile = new File(videoPath);
                // A missing file shows a toast and returns without finish, so the activity stays
                // open with no player.
                if (!videoFile.exists()) {
                    showMessage("فایل ویدیو یافت نشد");
                    return;
                } else {
                    // A new player for each activity instance; onDestroy releases it.
                    ExoPlayer build = new ExoPlayer.Builder(this).build();
                    // The video-activity branch of anki.PlayerEventListener (kind 4), which can't be
                    // built before the library screen and audio service it also serves: 2 (buffering)
                    // shows the progress bar, 3 (ready) hides it, 4 (ended) closes the screen.
                    build.addListener(new Player.Listener() {
                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                            if (playbackState == Player.STATE_BUFFERING) {
                                progressBar.setVisibility(0);
                            } else if (playbackState == Player.STATE_READY) {
                                progressBar.setVisibility(8);
                            } else if (playbackState == Player.STATE_ENDED) {
                                finish();
                            }
                        }

                        @Override
                        public void onPlayerError(PlaybackException error) {
                            showMessage("خطا در پخش ویدیو");
                        }
                    });
                    // The media item has to be set before prepare; play only requests playback,
                    // which begins once preparing finishes.
                    build.setMediaItem(MediaItem.fromUri(Uri.fromFile(videoFile)));
                    build.prepare();
                    build.play();
                    // Stored before the view is bound, so onPause and onDestroy reach the player
                    // even if binding the view throws.
                    this.player = build;
                    PlayerView playerView2 = this.playerView;
                    if (playerView2 != null) {
                        playerView2.setPlayer(build);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerView");
                        throw null;
                    }
                }
            } catch (Exception e) {
                // Any exception while building or preparing the player lands here; the screen
                // stays open with the toast.
                showMessage("خطا در پخش ویدیو");
                e.printStackTrace();
                return;
            }
        } else {
            showMessage("مسیر ویدیو نامعتبر است");
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer currentPlayer = this.player;
        // Releasing frees the player's decoders and other resources, which would otherwise outlive
        // the activity.
        if (currentPlayer != null) {
            currentPlayer.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Null when setup never stored a player; otherwise playback pauses whenever the activity
        // is paused.
        Player pausable = this.player;
        if (pausable != null) {
            pausable.pause();
        }
    }
}
