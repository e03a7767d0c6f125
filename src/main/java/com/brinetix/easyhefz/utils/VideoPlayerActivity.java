package com.brinetix.easyhefz.utils;

import M1.l;

import V1.B_2;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import b7.j_2;

import app.media3.E_2;
import app.media3.p_2;

import anki.PlayerEventListener;

import java.io.File;

import k.k_2;

/**
 * Plays a local video file named by the "video_path" extra in a PlayerView. A null or empty path
 * closes the activity.
 */
public final class VideoPlayerActivity extends k_2 {

    public static final int DEFAULT_VALUE = 0;
    public PlayerView playerView;
    public E_2 player;
    public ProgressBar progressBar;

    /**
     * Shows a toast and hides the spinner. It needs progressBar to be set, so it can be called
     * only after onCreate assigns it.
     */
    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (this.progressBar != null) {
            progressBar.setVisibility(8);
        } else {
            j_2.m("progressBar");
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
        // Both null and empty paths are rejected.
        if (videoPath != null && videoPath.length() > 0) {
            ProgressBar progressBar = this.progressBar;
            if (progressBar == null) {
                j_2.m("progressBar");
                throw null;
            }
            // On success the spinner is left visible here; in this class only showMessage hides
            // it.
            progressBar.setVisibility(0);
            try {
                File videoFile = new File(videoPath);
                if (!videoFile.exists()) {
                    // A missing file shows a message but leaves the activity open, unlike an
                    // invalid path.
                    showMessage("فایل ویدیو یافت نشد");
                    return;
                } else {
                    E_2 build = new p_2(this).a();
                    build.z.a(new PlayerEventListener(4, this));
                    build.x(B_2.a(Uri.fromFile(videoFile)));
                    build.T();
                    build.r();
                    // The player is stored only after setup succeeds. It stays null for a bad
                    // path, a missing file or a thrown setup.
                    this.player = build;
                    PlayerView playerView2 = this.playerView;
                    if (playerView2 != null) {
                        playerView2.setPlayer(build);
                        return;
                    } else {
                        j_2.m("playerView");
                        throw null;
                    }
                }
            } catch (Exception e) {
                // On any setup failure the spinner is hidden and no player is kept.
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
        E_2 currentPlayer = this.player;
        // Null when playback was never set up.
        if (currentPlayer != null) {
            currentPlayer.U();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        l pausable = this.player;
        // Null when no player was built.
        if (pausable != null) {
            pausable.q();
        }
    }
}
