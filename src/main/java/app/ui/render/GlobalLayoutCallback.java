package app.ui.render;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.brinetix.easyhefz.auth.LoginFragment;

/**
 * Layout listener; kind 1 keeps the login form's focused field in sight when the keyboard takes
 * part of the window.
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
        LoginFragment fragment = (LoginFragment) this.target;
        if (fragment.binding == null) {
            return;
        }
        View root = fragment.binding.root;
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getRootView().getHeight() - visible.bottom;
        View focused = root.findFocus();
        // More than a sixth of the window covered counts as the keyboard being shown.
        if (focused != null && hidden > root.getRootView().getHeight() / 6) {
            fragment.binding.root.smoothScrollTo(0, focused.getBottom());
        }
    }
}
