package app.ui;

import android.content.Context;

import app.media2.MediaManager;
import com.brinetix.easyhefz.home.view.HomeFragment;

/**
 * The home screen's dialog holder (DialogManager.animationHost, HomeDependencies): the screen,
 * its context and media manager, and the loading and progress dialogs it is showing (null when
 * none is).
 */
public final class AnimationHost {
    public final Object fragment;
    public final Object context;
    public final Object mediaManager;
    public Object loadingDialog;
    public Object progressDialog;

    public AnimationHost(HomeFragment fragment, Context context, MediaManager mediaManager) {
        this.fragment = fragment;
        this.context = context;
        this.mediaManager = mediaManager;
    }
}
