/*
 * Holds shared mutable state for the home screen's dialogs and the review's animations. Three
 * fields are fixed at construction, and five are set and cleared by callers as dialogs and
 * animated views come and go. Every field is typed Object, so readers cast it to the type they
 * expect. onNavigatedAway is the only method that acts on this state.
 */
package app.ui;

import android.content.Context;

import app.media2.MediaManager;
import com.brinetix.easyhefz.home.view.HomeFragment;

/**
 * Host of the home screen's dialogs and of the review's celebration animations.
 * Home role (DialogManager.animationHost, HomeDependencies): the screen, its context and media
 * manager, and the loading and progress dialogs it is showing (null when none is).
 * Review role (CelebrationRunnable, ViewRemovalRunnable, AnimationEndTask's default kind): the
 * context, the container the animated views are added to and removed from, the resources that
 * give the density, and the view animating now.
 */
public final class AnimationHost {
    public final Object fragment;
    public final Object context;
    public final Object mediaManager;
    /**
     * Null when no dialog of that kind is showing; onNavigatedAway resets both dialog fields to
     * that state.
     */
    public Object loadingDialog;
    public Object progressDialog;
    public Object container;
    public Object resources;
    public Object activeView;

    public AnimationHost(HomeFragment fragment, Context context, MediaManager mediaManager) {
        this.fragment = fragment;
        this.context = context;
        this.mediaManager = mediaManager;
    }

    /** The screen was left (e.g. for the AI chat): the loading and progress dialogs close. */
    public void onNavigatedAway() {
        // instanceof is false for null, so a missing dialog is skipped; both fields are cleared
        // afterwards, so a second call dismisses nothing.
        if (loadingDialog instanceof android.app.Dialog) {
            ((android.app.Dialog) loadingDialog).dismiss();
        }
        if (progressDialog instanceof android.app.Dialog) {
            ((android.app.Dialog) progressDialog).dismiss();
        }
        loadingDialog = null;
        progressDialog = null;
    }
}
