/*
 * Defers navigation setup until a fragment container is attached to a window. It works with
 * NavHostFactory through a shared NavHostState flag, so navigation is set up at most once even if
 * both paths run.
 */
package app.ui4;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.brinetix.easyhefz.MainActivity;

public final class FragmentAttachListener implements View.OnAttachStateChangeListener {
    public final MainActivity $activity;
    public final boolean $isLoggedIn;
    public final NavHostState $navHostState;
    /**
     * The container this listener is registered on, kept so the listener can unregister itself.
     */
    public final FragmentContainerView $this_apply;

    public FragmentAttachListener(FragmentContainerView fragmentContainerView, NavHostState navHostState, MainActivity mainActivity, boolean z) {
        this.$this_apply = fragmentContainerView;
        this.$navHostState = navHostState;
        this.$activity = mainActivity;
        this.$isLoggedIn = z;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Unregisters first, so later detach and re-attach cycles of the same view do not run
        // setup again.
        this.$this_apply.removeOnAttachStateChangeListener(this);
        NavHostState navHostState = this.$navHostState;
        // Checks the flag shared with NavHostFactory; setting it after setupNavigation marks this
        // container's navigation as done.
        if (!navHostState.initialized) {
            MainActivity.setupNavigation(this.$activity, this.$isLoggedIn);
            navHostState.initialized = true;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
