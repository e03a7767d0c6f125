/*
 * A Runnable whose kind picks what happens: kind 11 reopens the card player, and every other kind
 * fades in a view. In both cases the overlay is detached from its parent. Kind 11 treats first as
 * a VideoPlayerController and ignores third; every other kind treats third as a View and ignores
 * first.
 */
package app.work;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.chapters.VideoPlayerController;

/**
 * The home card player's delayed steps around fullscreen, 500 ms after the orientation change,
 * chosen by kind. Kind 11 (fullscreen left): the card's player dialog opens again, where it takes
 * up the saved item and position, and the black cover goes. Kind 12 (fullscreen entered): the
 * cover goes and the fullscreen player view fades in.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final FrameLayout overlay;
    public final Object third;

    public IndexedRunnable(Object first, FrameLayout overlay, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.overlay = overlay;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                VideoPlayerController controller = (VideoPlayerController) this.first;
                // Reopens at the controller's saved position and side, so those must be stored
                // before this runs.
                controller.showPlayer(controller.position, controller.side);
                removeOverlay();
                return;
            }
            default: {
                // The overlay is removed before the 150 ms fade from the current alpha to fully
                // opaque starts.
                removeOverlay();
                ((View) this.third).animate().alpha(1.0f).setDuration(150L).start();
                return;
            }
        }
    }

    private void removeOverlay() {
        // Removal is skipped when the overlay has no ViewGroup parent, for example when it was
        // already removed.
        if (this.overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.overlay.getParent()).removeView(this.overlay);
        }
    }
}
