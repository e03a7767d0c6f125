/*
 * Composable body that calls one of three settings composables, chosen by which constructor built
 * it: the settings screen, a setting row or the drawer content. Arguments sit in loosely typed
 * fields and are cast back in invoke, so each field's runtime type depends on the branch.
 */
package app.settings.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.SharedPreferences;

import kotlin.Function;
import androidx.navigation.NavController;
import kotlin.Unit;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


import androidx.compose.runtime.Composer;

import app.helpers.SettingsUiKt;

public final class PreferenceActionLambda implements Function2 {
    public final int $r8$classId;
    public final Function0 f$0;
    public final Object f$1;
    public final Object f$2;
    public final Function f$3;

    /**
     * Always selects branch 0, the settings screen, whatever the trailing int is; f$1 holds the
     * preferences, f$2 and f$3 the two listeners.
     */
    public PreferenceActionLambda(SharedPreferences sharedPreferences, Function0 hintCallback, Function1 function1, Function1 function12, int i) {
        this.$r8$classId = 0;
        this.f$1 = sharedPreferences;
        this.f$0 = hintCallback;
        this.f$2 = function1;
        this.f$3 = function12;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changed) {
        int i;
        Composer composer = (Composer) composerRaw;
        ((Integer) changed).getClass();
        // Branch ids and field types must stay in step with the constructors, since each branch
        // casts the fields to the types its constructor stored; each passes its own fixed changed
        // flags.
        switch (this.$r8$classId) {
            case 0:
                i = RecomposeScopeImplKt.updateChangedFlags(3457);
                SettingsUiKt.SettingsScreen((SharedPreferences) this.f$1, this.f$0, (Function1) this.f$2, (Function1) this.f$3, composer, i);
                break;
            case 1:
                i = RecomposeScopeImplKt.updateChangedFlags(3463);
                SettingsUiKt.SettingRow((String) this.f$1, (String) this.f$2, (Function2) this.f$3, this.f$0, composer, i);
                break;
            default:
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsUiKt.DrawerContent((NavController) this.f$1, (String) this.f$2, this.f$0, (Function0) this.f$3, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Always selects the drawer content call; the trailing int is ignored.
     */
    public PreferenceActionLambda(NavController navController, String str, Function0 hintCallback, Function0 hintCallback2, int i) {
        this.$r8$classId = 2;
        this.f$1 = navController;
        this.f$2 = str;
        this.f$0 = hintCallback;
        this.f$3 = hintCallback2;
    }

    /**
     * Selects branch 1, the setting row: f$1 and f$2 are the two strings, f$3 the row content and
     * f$0 the callback; the trailing int is ignored.
     */
    public PreferenceActionLambda(String str, String str2, Function2 content, Function0 hintCallback, int i) {
        this.$r8$classId = 1;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = content;
        this.f$0 = hintCallback;
    }
}
