/*
 * Handles the fullscreen button of a PlayerView by toggling the controller's fullscreen state. The
 * constructor used picks the mode: the one-argument form gives mode 0 and the form that also takes
 * a PlayerView gives mode 1. Mode 0 toggles only while the controller still holds a player view.
 * The fullScreen flag passed to the handler is ignored.
 */
package app.chapters;

import androidx.media3.ui.PlayerView;

import androidx.media3.ui.PlayerView.FullscreenButtonClickListener;

public final class PlayerVisibilityListener implements FullscreenButtonClickListener {
    // 0: toggle only while a player view is attached, 1: always toggle
    public final int mode;
    public final VideoPlayerController controller;

    public PlayerVisibilityListener(VideoPlayerController videoPlayerController) {
        this.mode = 0;
        this.controller = videoPlayerController;
    }

    @Override // a3.C_2
    public final void onFullscreenButtonClick(boolean fullScreen) {
        switch (this.mode) {
            case 0:
                // After DialogDismissListener nulls playerView, presses handled in mode 0 do
                // nothing.
                if (this.controller.playerView != null) {
                    this.controller.toggleFullscreen();
                }
                return;
            default:
                this.controller.toggleFullscreen();
                return;
        }
    }

    public PlayerVisibilityListener(VideoPlayerController videoPlayerController, PlayerView view) {
        this.mode = 1;
        this.controller = videoPlayerController;
    }
}
