/*
 * Forwards a player view's fullscreen-button click to the fullscreen manager of a media bubble
 * controller. It passes the controller's firstValue and secondValue as width and height, along
 * with the new fullscreen flag. Both mode values run identical code.
 */
package app.card;

import app.media.MediaBubbleController;

import androidx.media3.ui.PlayerView;

import fullscreen.ContextHolder;

public final class ActionCallback implements PlayerView.FullscreenButtonClickListener {
    public final int mode;
    public final MediaBubbleController holder;

    public ActionCallback(MediaBubbleController mediaBubbleController, int mode) {
        this.mode = mode;
        this.holder = mediaBubbleController;
    }

    @Override
    public final void onFullscreenButtonClick(boolean z) {
        switch (this.mode) {
            case 0: {
                MediaBubbleController controller = this.holder;
                ContextHolder contextHolder = (ContextHolder) controller.fullScreenManager;
                int width = controller.firstValue;
                int height = controller.secondValue;
                // The boolean from the player view goes through unchanged, so the manager's state
                // follows the button each time it is pressed.
                contextHolder.setFullScreen(width, height, z);
                return;
            }
            default: {
                MediaBubbleController controller = this.holder;
                ContextHolder contextHolder = (ContextHolder) controller.fullScreenManager;
                int width = controller.firstValue;
                int height = controller.secondValue;
                contextHolder.setFullScreen(width, height, z);
                return;
            }
        }
    }
}
