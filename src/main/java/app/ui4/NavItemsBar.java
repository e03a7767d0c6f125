package app.ui4;

import app.helpers.AppScaffoldKt;
import base.Unit;
import functions.Function1;
import functions.Function2;
import runtime.ComposablesKt;
import runtime.Composer;

import java.util.List;

/**
 * Recomposes NavItemsRow with the captured items, selection and click handler; the last
 * constructor argument is unused.
 */
public final class NavItemsBar implements Function2 {
    public final List $items;
    public final Function1 $onItemClick;
    public final String $selectedLabel;

    public NavItemsBar(List list, String str, Function1 function1, int i) {
        this.$items = list;
        this.$selectedLabel = str;
        this.$onItemClick = function1;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Fixed flags of 1 are passed on to NavItemsRow; the incoming flags are ignored.
        int i = ComposablesKt.updateChangedFlags(1);
        AppScaffoldKt.NavItemsRow(this.$items, this.$selectedLabel, this.$onItemClick, composer, i);
        return Unit.INSTANCE;
    }
}
