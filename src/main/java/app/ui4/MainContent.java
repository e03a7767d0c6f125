/*
 * Content lambda for the main scaffold body that hosts the fragment-based navigation in an
 * AndroidView. It takes the scaffold's PaddingValues, drops them on the login route, and remembers
 * one NavHostFactory per activity, NavHostState and login flag.
 */
package app.ui4;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import app.compose.MangledCalls;

import com.brinetix.easyhefz.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MainContent implements Function3 {
    public final MainActivity $activity;
    public final boolean $isLoggedIn;
    /**
     * Shared with the factory it creates, so the one-time navigation setup flag survives
     * recomposition.
     */
    public final NavHostState $navHostState;

    public MainContent(MainActivity activity, NavHostState navHostState, boolean z) {
        this.$activity = activity;
        this.$navHostState = navHostState;
        this.$isLoggedIn = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When the caller has not yet classified paddingValues (bits 6 clear), the composer is
        // asked and 4 (changed) or 2 (same) is recorded. The body is skipped only when the masked
        // result is 18 and the composer allows skipping; for example, unchanged padding gives 2,
        // which leads to 18 and a skip.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(paddingValues) ? 4 : 2) : intValue) & 19) != 18 || !composer.getSkipping()) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MainActivity mainActivity = this.$activity;
            // The login screen is drawn without the scaffold padding
            if (Intrinsics.areEqual(((MutableState) mainActivity.getCurrentRoute()).getValue(), "loginFragment")) {
                // All four sides are zero, so the login content fills the whole screen.
                paddingValues = (PaddingValues) MangledCalls.call(PaddingKt.class, "PaddingValues-a9UjIt4", 0.0f, 0.0f, 0.0f, 0.0f);
            }
            Modifier padding = PaddingKt.padding(fillMaxSize, paddingValues);
            // The replace group gives the remembered factory its own slot, so lookups stay stable
            // whichever branch was taken above.
            composer.startReplaceGroup(-1746271574);
            NavHostState navHostState = this.$navHostState;
            // Any change in the state holder, the activity or the login flag forces a new factory,
            // because the old one captured stale values.
            boolean changed = composer.changedInstance(navHostState) | composer.changedInstance(mainActivity);
            boolean z = this.$isLoggedIn;
            boolean changed2 = changed | composer.changed(z);
            Object rememberedValue = composer.rememberedValue();
            Object obj4 = Composer.Companion.getEmpty();
            // A value equal to the composer's empty marker means this is the first composition at
            // this position, so a factory must be built.
            if (changed2 || rememberedValue == obj4) {
                rememberedValue = new NavHostFactory(mainActivity, navHostState, z);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // AndroidView calls the factory only when it creates the view; a new factory instance
            // alone does not rebuild an existing container.
            AndroidView_androidKt.AndroidView((Function1) rememberedValue, padding, null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
