/*
 * Removes an overlay from an activity's window in two chained steps. The argument order of the
 * constructor picks the mode: (overlay, activity) gives mode 0 and (activity, overlay) gives mode
 * 1. Mode 0 fades the overlay to alpha 0 over 200 ms. When the fade ends, it runs a new mode-1
 * task that takes the overlay out of the window's decor view.
 */
package app.chapters;

import androidx.fragment.app.FragmentActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FadeOutRemoveTask implements Runnable {
    // 0: fade the overlay out, 1: remove the overlay from the window
    public final int mode;
    public final FragmentActivity activity;
    public final FrameLayout overlay;

    public FadeOutRemoveTask(FragmentActivity activity, FrameLayout overlay) {
        this.mode = 1;
        this.activity = activity;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FrameLayout overlay = this.overlay;
                // The end action is built with the (activity, overlay) order, so it runs the
                // removal step and not another fade.
                overlay.animate().alpha(0.0F).setDuration(200L).withEndAction(new FadeOutRemoveTask(this.activity, overlay)).start();
                return;
            }
            default: {
                View decorView = this.activity.getWindow().getDecorView();
                ViewGroup group;
                // The overlay is only removed when the decor view is a ViewGroup. Otherwise the
                // overlay stays attached at alpha 0.
                if (decorView instanceof ViewGroup) {
                    group = (ViewGroup) decorView;
                } else {
                    group = null;
                }
                if (group != null) {
                    group.removeView(this.overlay);
                }
                return;
            }
        }
    }

    public FadeOutRemoveTask(FrameLayout overlay, FragmentActivity activity) {
        this.mode = 0;
        this.overlay = overlay;
        this.activity = activity;
    }
}
