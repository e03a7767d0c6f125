/*
 * Recomposes one settings menu item by passing its stored feature, index, title, description and
 * click callback to SettingsUiKt.MenuItem.
 */
package app.ui4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.helpers.SettingsUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowBinder implements Function2 {

    public final String feature;

    public final int index;

    public final String title;

    public final String desc;

    public final Function0 callback;

    /**
     * flags is accepted but not stored.
     */
    public RowBinder(String feature, int index, String title, String desc, Function0 callback, int flags) {
        this.feature = feature;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsUiKt.MenuItem(this.feature, this.index, this.title, this.desc, this.callback, composer, i);
        return Unit.INSTANCE;
    }
}
