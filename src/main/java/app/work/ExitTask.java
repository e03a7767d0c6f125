/*
 * A Runnable carrying a FullscreenController, an Activity and a Player. Its run acts only for kind
 * 13, and any other kind does nothing. It touches views, the window and the action bar, so it has
 * to run on the UI thread. The fullscreen pieces are torn down before the inline view is restored,
 * and the controller's two flags are cleared last, so a check of those flags sees fullscreen as
 * finished only after everything is back.
 */
package app.work;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.flashcard.view.FullscreenController;

/**
 * Delayed tasks, chosen by kind. Kind 13: the last step of leaving fullscreen, once portrait has
 * been applied: the fullscreen dialog and the black cover go, the player goes back to the inline
 * view, the hidden home views and the action bar come back, and the orientation is free again.
 */
public final class ExitTask implements Runnable {
    public final int kind;
    public final FullscreenController controller;
    public final Activity activity;
    public final Player player;

    public ExitTask(FullscreenController controller, Activity activity, Player player, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                FullscreenController controller = this.controller;
                // The null check lets this step run even when no fullscreen dialog was ever shown.
                if (controller.fullscreenDialog != null) {
                    controller.fullscreenDialog.dismiss();
                }
                // Both references are cleared whether or not a dialog was dismissed, so the
                // controller keeps no dialog or player from this fullscreen session.
                controller.fullscreenDialog = null;
                controller.fullscreenPlayer = null;
                // The container is detached only while it still has a ViewGroup parent; once it
                // has been removed, getParent returns null and the step is skipped.
                if (controller.fullscreenContainer != null && controller.fullscreenContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) controller.fullscreenContainer.getParent()).removeView(controller.fullscreenContainer);
                }
                controller.fullscreenContainer = null;
                PlayerView playerView = controller.playerView;
                // The player held by this task is attached to the inline PlayerView again, so the
                // same Player object keeps playing there.
                playerView.setPlayer(player);
                playerView.setVisibility(0);
                ((android.view.View) controller.binding.rect).setVisibility(0);
                ((android.view.View) controller.binding.mediaManager).setVisibility(0);
                // Only an AppCompatActivity has a support action bar; a plain Activity skips this
                // step, and so does one whose action bar is null.
                if (activity instanceof AppCompatActivity) {
                    ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.show();
                    }
                }
                // Releases the orientation lock so the system picks the orientation again.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                // These flags are cleared only after every view and window change above has been
                // made.
                controller.fullscreenRequested = false;
                controller.exiting = false;
                break;
            }
        }
    }
}
