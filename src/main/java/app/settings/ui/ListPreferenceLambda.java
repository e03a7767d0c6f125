/*
 * Composable body that renders the options dialog from the two strings, the option list and the
 * two callbacks captured at construction.
 */
package app.settings.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import app.helpers.SettingsUiKt;

public final class ListPreferenceLambda implements Function2 {
    public final String f$0;
    public final List f$1;
    public final String f$2;
    public final Function0 f$3;
    public final Function1 f$4;

    /**
     * The trailing int is not stored.
     */
    public ListPreferenceLambda(String str, List list, String str2, Function0 hintCallback, Function1 function1, int i) {
        this.f$0 = str;
        this.f$1 = list;
        this.f$2 = str2;
        this.f$3 = hintCallback;
        this.f$4 = function1;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changed) {
        Composer composer = (Composer) composerRaw;
        ((Integer) changed).getClass();
        int key = RecomposeScopeImplKt.updateChangedFlags(3127);
        SettingsUiKt.OptionsDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, key);
        return Unit.INSTANCE;
    }
}
