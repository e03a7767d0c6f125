/*
 * A single Runnable with two jobs, chosen by which constructor built it. The (activity,
 * controller) constructor sets mode 0, the orientation step posted by enterFullscreen. The
 * (controller, activity) constructor sets mode 1, the exit step run when exitFullscreen's fade
 * ends. Each job sets the activity's requested orientation and then posts a follow-up task to the
 * main looper after 500 ms.
 */
package app.flashcard.view;

import app.work.ExitTask;

import androidx.media3.common.Player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.ui.PlayerView;

import helpers.ActionRunnable;

import androidx.appcompat.app.AppCompatActivity;

public final class FullscreenTask implements Runnable {
    public final FullscreenController controller;
    public final int mode;
    public final AppCompatActivity activity;

    public FullscreenTask(FullscreenController controller, AppCompatActivity activity) {
        this.mode = 1;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FullscreenController controller = this.controller;
        switch (this.mode) {
            case 0:
                // Portrait for videos taller than wide, landscape otherwise.
                int requestedOrientation = controller.videoHeight > controller.videoWidth ? 1 : 0;
                // For a 720x1280 video, 1280 > 720 gives 1 (portrait); a square video gives 0
                // (landscape) because the test is strict.
                this.activity.setRequestedOrientation(requestedOrientation);
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(1, controller), 500L);
                return;
            default:
                PlayerView playerView = controller.fullscreenPlayer;
                // The player is read from the fullscreen view before that view is unbound, so
                // ExitTask still receives it; with no fullscreen view, ExitTask gets null.
                Player player = playerView != null ? playerView.getPlayer() : null;
                PlayerView fullscreenPlayer = controller.fullscreenPlayer;
                if (fullscreenPlayer != null) {
                    fullscreenPlayer.setPlayer(null);
                }
                Activity activity = this.activity;
                // Orientation 1 forces portrait, and ExitTask runs 500 ms after that.
                activity.setRequestedOrientation(1);
                new Handler(Looper.getMainLooper()).postDelayed(new ExitTask(controller, activity, player, 13), 500L);
                return;
        }
    }

    public FullscreenTask(AppCompatActivity fullscreenActivity, FullscreenController fullscreenController) {
        this.mode = 0;
        this.activity = fullscreenActivity;
        this.controller = fullscreenController;
    }
}
