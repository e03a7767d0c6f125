/*
 * Reacts to every global layout pass of the view tree it is registered on, choosing behaviour by
 * kind: 2 means a ticket detail screen, any other value the login screen. Both branches compare
 * the bottom of the visible display frame with the root view's height. They act only when more
 * than a sixth of that height is covered. target is cast according to kind, so the pair passed in
 * must match.
 */
package app.ui.render;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.auth.LoginFragment;
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment;

import app.ui3.MediaItemBinder;

/**
 * Layout listener; kind 1 keeps the login form's focused field in sight when the keyboard takes
 * part of the window; kind 2 keeps the newest message of a support ticket in sight when the
 * keyboard opens under the reply field.
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.kind == 2) {
            TicketDetailFragment ticketFragment = (TicketDetailFragment) this.target;
            MediaItemBinder ticketBinding = ticketFragment.binding;
            // No binding means there is no view to measure, so the pass is ignored.
            if (ticketBinding == null) {
                return;
            }
            View ticketRoot = (View) ticketBinding.context;
            Rect shown = new Rect();
            ticketRoot.getWindowVisibleDisplayFrame(shown);
            RecyclerView messages = (RecyclerView) ticketBinding.offset;
            RecyclerView.Adapter adapter = messages.getAdapter();
            // Same keyboard test as the login form: more than a sixth of the window covered.
            if (ticketRoot.getRootView().getHeight() - shown.bottom > ticketRoot.getRootView().getHeight() / 6
                    && adapter != null && adapter.getItemCount() > 0) {
                // Jumps without animation to the last item, e.g. 12 messages scroll to position
                // 11; a missing or empty adapter is skipped, so position -1 is never requested.
                messages.scrollToPosition(adapter.getItemCount() - 1);
            }
            return;
        }
        LoginFragment fragment = (LoginFragment) this.target;
        // The listener can still fire with no binding; it then does nothing.
        if (fragment.binding == null) {
            return;
        }
        View root = fragment.binding.root;
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // For example, a root 2400 px high with a visible bottom of 1500 gives 900 hidden, which
        // is over 400, so the form scrolls.
        int hidden = root.getRootView().getHeight() - visible.bottom;
        View focused = root.findFocus();
        // More than a sixth of the window covered counts as the keyboard being shown.
        if (focused != null && hidden > root.getRootView().getHeight() / 6) {
            // The target y is the focused view's bottom edge in its parent's coordinates; with no
            // focused view nothing scrolls.
            fragment.binding.root.smoothScrollTo(0, focused.getBottom());
        }
    }
}
