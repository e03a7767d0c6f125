/*
 * Removes a TextView after its animation. Kinds 0 and 2 remove it from the host container, while
 * kind 1 detaches it from whatever parent it has and clears the host's active view.
 */
package app.review2;

import app.ui.AnimationHost;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public final class ViewRemovalRunnable implements Runnable {
    public final int kind;
    public final AnimationHost host;
    public final TextView view;

    public ViewRemovalRunnable(AnimationHost animationHost, TextView textView, int i) {
        this.kind = i;
        this.host = animationHost;
        this.view = textView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ViewGroup) this.host.container).removeView(this.view);
                return;
            case 1:
                TextView textView = this.view;
                ViewParent parent = textView.getParent();
                ViewGroup viewGroup = null;
                // A view that is already detached has no ViewGroup parent, so removal is skipped
                // but activeView is still cleared.
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(textView);
                }
                this.host.activeView = null;
                return;
            default:
                ((ViewGroup) this.host.container).removeView(this.view);
                return;
        }
    }

    /**
     * Fixes kind to 1 for callers that need the parent-based removal.
     */
    public ViewRemovalRunnable(TextView textView, AnimationHost animationHost) {
        this.kind = 1;
        this.view = textView;
        this.host = animationHost;
    }
}
