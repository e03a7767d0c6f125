package app.settings.ui;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import A.v_2;

import F.L_2;

import N3.s_2;

import java.util.List;

/**
 * Adds one lazy list item per option in a single interval; each row draws from the same list,
 * selected key and select callback.
 */
public final class OptionsListBuilder
        implements Function1 {
    public final List items;
    public final String selectedKey;
    public final Function1 onSelect;

    public OptionsListBuilder(List items,
                              String selectedKey,
                              Function1 onSelect) {
        this.items = items;
        this.selectedKey = selectedKey;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj) {
        E.f_2 LazyColumn =
                (E.f_2) obj;
        b7.j_2.f(LazyColumn, "$this$LazyColumn");
        List items = this.items;
        int size = items.size();
        v_2 itemKey =
                new v_2(26, items);
        OptionRowContent itemContent =
                new OptionRowContent(items, selectedKey, onSelect);
        Function2 lambda = new ComposableLambdaImpl(-632812321, true, itemContent);
        s_2 row = new s_2(itemKey, lambda);
        L_2 scope =
                LazyColumn.a;
        scope.getClass();
        // A negative count is rejected; an empty list adds no interval and leaves the item count
        // unchanged.
        if (size < 0) {
            throw new IllegalArgumentException(
                    h4.b_2.m(size, "size should be >=0, but was ").toString());
        } else if (size != 0) {
            // The new interval starts at the current item count
            F.h interval = new F.h(scope.n, size, row);
            // Advancing the count keeps the next interval from overlapping this one.
            scope.n += size;
            ((U.d_2) scope.o).b(interval);
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
