/*
 * Composable body that draws either the font size or the font type setting from the same shared
 * preferences and change listener.
 */
package app.settings.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.helpers.SettingsUiKt;

public final class PreferenceEffectLambda implements Function2 {
    public final int $r8$classId;
    public final SharedPreferences f$0;
    public final Function1 f$1;

    /**
     * The branch comes from the last int; the third argument is not stored.
     */
    public PreferenceEffectLambda(SharedPreferences sharedPreferences, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = sharedPreferences;
        this.f$1 = function1;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changed) {
        // Id 0 draws the font size setting and any other id the font type setting; both throw on a
        // null changed value and pass fixed changed flags.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerRaw;
                ((Integer) changed).getClass();
                int key = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsUiKt.FontSizeSetting(this.f$0, this.f$1, composer, key);
                break;
            default:
                Composer composer2 = (Composer) composerRaw;
                ((Integer) changed).getClass();
                int key2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsUiKt.FontTypeSetting(this.f$0, this.f$1, composer2, key2);
                break;
        }
        return Unit.INSTANCE;
    }
}
