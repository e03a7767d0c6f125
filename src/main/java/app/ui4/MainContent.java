package app.ui4;

import androidx.compose.foundation.layout.FillElement;

import com.brinetix.easyhefz.MainActivity;

import base.Unit;
import functions.Function1;
import functions.Function3;
import jvm.Intrinsics;
import layout.PaddingValues;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerValues;
import runtime.SnapshotMutableState;

/**
 * Scaffold body that places the navigation host container, inset by the scaffold padding.
 */
public final class MainContent implements Function3 {
    public final MainActivity $activity;
    public final boolean $isLoggedIn;
    public final NavHostState $navHostState;

    public MainContent(MainActivity activity, NavHostState navHostState, boolean z) {
        this.$activity = activity;
        this.$navHostState = navHostState;
        this.$isLoggedIn = z;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // If no flag is given for paddingValues, the composer compares it; bits 19 equal to 18
        // mean nothing changed and skipping is allowed.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(paddingValues) ? 4 : 2) : intValue) & 19) != 18 || !composer.skipping()) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            MainActivity mainActivity = this.$activity;
            // The login screen is drawn without the scaffold padding
            if (Intrinsics.areEqual(((SnapshotMutableState) mainActivity.getCurrentRoute()).getValue(), "loginFragment")) {
                // Zero padding on every side lets the login screen fill the whole window.
                paddingValues = new PaddingValues(0, 0, 0, 0);
            }
            Modifier padding = androidx.compose.foundation.layout.b_2.d(fillMaxSize, paddingValues);
            composer.startReplaceGroup(-1746271574);
            NavHostState navHostState = this.$navHostState;
            // The factory is rebuilt when the state, the activity or the login flag changes, so it
            // never keeps stale values.
            boolean changed = composer.changedInstance(navHostState) | composer.changedInstance(mainActivity);
            boolean z = this.$isLoggedIn;
            boolean changed2 = changed | composer.changed(z);
            Object rememberedValue = composer.rememberedValue();
            Object obj4 = ComposerValues.Empty;
            if (changed2 || rememberedValue == obj4) {
                rememberedValue = new NavHostFactory(mainActivity, navHostState, z);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup(false);
            // The factory runs only when the view is first created, so a new factory does not
            // rebuild an existing container.
            androidx.compose.ui.viewinterop.a_2.b((Function1) rememberedValue, padding, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
