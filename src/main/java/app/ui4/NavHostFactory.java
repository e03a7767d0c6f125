/*
 * Factory for the AndroidView that hosts navigation: it makes a FragmentContainerView with a fixed
 * id and left-to-right layout, then runs the activity's navigation setup once the container is
 * attached. The setup runs at most once per NavHostState, whether right away or later through
 * FragmentAttachListener.
 */
package app.ui4;

import android.content.Context;

import androidx.fragment.app.FragmentContainerView;

import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavHostFactory implements Function1 {
    public final MainActivity $activity;
    public final boolean $isLoggedIn;
    /**
     * Shared with FragmentAttachListener; its initialized flag decides whether setup still has to
     * run.
     */
    public final NavHostState $navHostState;

    public NavHostFactory(MainActivity mainActivity, NavHostState navHostState, boolean z) {
        this.$navHostState = navHostState;
        this.$activity = mainActivity;
        this.$isLoggedIn = z;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        FragmentContainerView fragmentContainerView = new FragmentContainerView(context);
        // A fixed id lets the same container be found again by id rather than through a reference.
        fragmentContainerView.setId(R.id.nav_host_container);
        // Zero is View.LAYOUT_DIRECTION_LTR, matching the left-to-right direction forced on the
        // Compose side.
        fragmentContainerView.setLayoutDirection(0);
        NavHostState navHostState = this.$navHostState;
        MainActivity mainActivity = this.$activity;
        boolean z = this.$isLoggedIn;
        // Navigation is set up only once, as soon as the container is attached
        if (fragmentContainerView.isAttachedToWindow()) {
            // The flag check keeps a second factory call on the same state from setting up
            // navigation again.
            if (!navHostState.initialized) {
                MainActivity.setupNavigation(mainActivity, z);
                navHostState.initialized = true;
            }
        } else {
            // A new view is usually not attached yet, so setup is handed to a listener that runs
            // it on first attach and then removes itself.
            fragmentContainerView.addOnAttachStateChangeListener(new FragmentAttachListener(fragmentContainerView, navHostState, mainActivity, z));
        }
        return fragmentContainerView;
    }
}
