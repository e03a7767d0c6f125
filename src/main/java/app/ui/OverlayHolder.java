/*
 * Mutable box for one view; the field can be swapped after construction.
 */
package app.ui;

import android.view.View;

/** The overlay view shown over a video (controls, title); hidden while the player is moved. */
public final class OverlayHolder {
    public View overlay;

    public OverlayHolder(View overlay) {
        this.overlay = overlay;
    }
}
