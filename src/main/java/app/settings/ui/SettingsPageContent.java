/*
 * Composable body with two uses chosen by $r8$classId: id 0 wraps the settings screen in a
 * Material theme with a given typography, and any other id draws the drawer content with a
 * remembered launcher action. The five loosely typed fields hold different objects per id and are
 * cast in invoke.
 */
package app.settings.ui;

import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;

import com.brinetix.easyhefz.drawer.settings.SettingsFragment;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.Typography;

import app.ui4.ScopeLauncher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;


import app.helpers.SettingsUiKt;

public final class SettingsPageContent implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;

    public SettingsPageContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
        this.f$4 = obj5;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerRaw;
                // Skips when the low two bits of changed equal 2 and the composer allows skipping.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Here f$0 is the typography, f$1 the preferences, f$2 the fragment, f$3 the
                    // float state and f$4 the state; the inner screen body is remembered under a
                    // fixed key so recompositions reuse it.
                    MaterialThemeKt.MaterialTheme(null, null, (Typography) this.f$0, (Function2) ComposableLambdaKt.rememberComposableLambda(-499280780, true, new SettingsScreenContent((SharedPreferences) this.f$1, (SettingsFragment) this.f$2, (MutableFloatState) this.f$3, (MutableState) this.f$4, 0), composer, 54), composer, 3072, 3);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Remembers a ScopeLauncher made from the coroutine scope in f$2 and the
                    // drawer state in f$3, rebuilt when either changes; the group start and end
                    // must stay paired.
                    composer2.startReplaceGroup(-1633490746);
                    CoroutineScope pendingTask = (CoroutineScope) this.f$2;
                    boolean taskChanged = composer2.changed(pendingTask);
                    DrawerState preferenceState = (DrawerState) this.f$3;
                    // A non-short-circuit or makes both changed calls run each time, so the
                    // composer's recorded slots stay in the same order.
                    boolean anyChanged = taskChanged | composer2.changed(preferenceState);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (anyChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ScopeLauncher(pendingTask, preferenceState, 1);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 hintCallback = (Function0) objRememberedValue;
                    composer2.endReplaceGroup();
                    // f$0 is the navigator and f$1 the current route string.
                    Function0 onDismiss = (Function0) this.f$4;
                    // The drawer receives the navigator, current route, launcher action and dismiss callback
                    // in that order.
                    SettingsUiKt.DrawerContent((NavController) this.f$0, (String) this.f$1, hintCallback, onDismiss, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
