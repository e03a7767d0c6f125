/*
 * Restart lambda that draws MenuList again with the item list, selected label and click callback
 * it captured.
 */
package app.ui4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.helpers.SettingsUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class NavItemsBar implements Function2 {
    public final List $items;
    public final Function1 $onItemClick;
    public final String $selectedLabel;

    /**
     * The last int argument is ignored; only the list, label and callback are kept.
     */
    public NavItemsBar(List list, String str, Function1 function1, int i) {
        this.$items = list;
        this.$selectedLabel = str;
        this.$onItemClick = function1;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A fixed flag of 1 goes through updateChangedFlags, so MenuList gets the same flags on
        // every call.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsUiKt.MenuList(this.$items, this.$selectedLabel, this.$onItemClick, composer, i);
        return Unit.INSTANCE;
    }
}
