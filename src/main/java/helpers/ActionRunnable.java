/*
 * Runs one delayed step chosen by kind on a target whose type depends on that kind; the target is
 * cast only inside the matching case.
 */
package helpers;

import androidx.media3.ui.PlayerView;

import app.flashcard.view.FullscreenController;

/**
 * Delayed actions, chosen by kind. Kind 1: the last step of entering fullscreen, once the
 * orientation has been applied: the fullscreen player view, added transparent, fades in.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 1 does nothing.
        switch (kind) {
            case 1: {
                FullscreenController controller = (FullscreenController) target;
                PlayerView fullscreenPlayer = controller.fullscreenPlayer;
                // With no fullscreen player on the controller, the step does nothing.
                if (fullscreenPlayer != null) {
                    // Fades from the view's current alpha to fully opaque over 150 ms.
                    fullscreenPlayer.animate().alpha(1.0f).setDuration(150L).start();
                }
                break;
            }
        }
    }
}
