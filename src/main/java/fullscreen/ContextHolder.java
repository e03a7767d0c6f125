/*
 * Records the video size and full-screen flag passed to setFullScreen and resizes the held window
 * to match; exitFullScreen repeats the call with the stored size and the flag cleared. All fields
 * are public and set from outside.
 */
package fullscreen;

import android.view.ViewGroup;
import android.view.Window;

import app.ui.ReviewCardBinding;

/**
 * Full-screen state of the review card's players: the card dialog's window and the card binding
 * it shows, handed over by the card controller once the dialog is shown. Full screen stretches
 * the dialog's window over the screen; leaving it gives the window back its wrapped size.
 */
public final class ContextHolder {
    public Window window;
    public ReviewCardBinding binding;
    public boolean isFullScreen;
    public int videoWidth;
    public int videoHeight;

    /**
     * Width and height are only stored; the window is sized by the flag alone, full screen filling
     * both directions and normal mode keeping full width with wrapped height.
     */
    public final void setFullScreen(int width, int height, boolean fullScreen) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.isFullScreen = fullScreen;
        // Before a window is handed over, only the recorded state changes.
        if (this.window != null) {
            this.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void exitFullScreen() {
        // Keeps the size recorded last and only clears the flag.
        setFullScreen(this.videoWidth, this.videoHeight, false);
    }
}
