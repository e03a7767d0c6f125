/*
 * Handles a dialog's dismissal for a VideoPlayerController, in one of two modes. The constructor
 * used sets the mode: the one-argument form gives mode 0 and the form that also takes a PlayerView
 * gives mode 1. Mode 0 tears everything down: it releases the player, dismisses the fullscreen
 * dialog and nulls every view reference and all saved restore state. Mode 1 only leaves
 * fullscreen.
 */
package app.chapters;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.media3.ui.PlayerView;

import androidx.media3.exoplayer.ExoPlayer;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    // 0: release the player and clear the dialog views, 1: leave fullscreen
    public final int mode;
    public final VideoPlayerController controller;

    public DialogDismissListener(VideoPlayerController videoPlayerController) {
        this.mode = 0;
        this.controller = videoPlayerController;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0: {
                ExoPlayer player = this.controller.player;
                if (player != null) {
                    // Release comes before the player field is nulled, so the player is never
                    // dropped while it still holds its resources.
                    player.release();
                }
                this.controller.player = null;
                Dialog fullscreenDialog = this.controller.fullscreenDialog;
                if (fullscreenDialog != null) {
                    // The listener is cleared before dismiss so that dismissing the fullscreen
                    // dialog here fires no dismiss listener that was set on it.
                    fullscreenDialog.setOnDismissListener(null);
                }
                Dialog currentDialog = this.controller.fullscreenDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                this.controller.fullscreenDialog = null;
                this.controller.dialog = null;
                this.controller.playerView = null;
                this.controller.controlsCard = null;

                this.controller.overlayCard = null;

                this.controller.container = null;
                this.controller.titleView = null;
                this.controller.thumbnail = null;
                this.controller.closeButton = null;
                // Only an active fullscreen puts the activity back to orientation 1 (portrait).
                if (this.controller.fullscreenActive) {
                    this.controller.fullscreenActive = false;
                    this.controller.fragment.requireActivity().setRequestedOrientation(1);
                }
                // With these cleared, a later ShowMediaItemAction finds no pending restore and
                // won't try to load the saved item into a player that was released.
                this.controller.restorePending = false;
                this.controller.savedMediaItem = null;
                return;
            }
            default: {
                // The toggle runs only while fullscreenActive is set, so a dismissal outside
                // fullscreen changes nothing.
                if (this.controller.fullscreenActive) {
                    this.controller.toggleFullscreen();
                }
                return;
            }
        }
    }

    public DialogDismissListener(VideoPlayerController videoPlayerController, PlayerView view) {
        this.mode = 1;
        this.controller = videoPlayerController;
    }
}
