/*
 * Fills a LazyColumn's scope with option rows. It wraps an OptionRowContent in a composable lambda
 * and registers one item for each element of items. Keys come from an OptionKeyLambda over the
 * same list.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function4;


import java.util.List;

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
        LazyListScope LazyColumn =
                (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        List items = this.items;
        int size = items.size();
        Function1 itemKey =
                new OptionKeyLambda(items);
        OptionRowContent itemContent =
                new OptionRowContent(items, selectedKey, onSelect);
        // A tracked ComposableLambdaImpl under a fixed key, cast to the four-argument form the
        // items call expects.
        Function2 lambda = new ComposableLambdaImpl(-632812321, true, itemContent);
        Function4 row = (Function4) lambda;
        LazyListScope scope =
                LazyColumn;
        scope.getClass();
        // A list of zero items returns without adding an interval; a negative count throws.
        if (size < 0) {
            throw new IllegalArgumentException(
                    "size should be >=0, but was " + size);
        } else if (size != 0) {
            // One interval of size rows, keyed by each option's key.
            scope.items(size, itemKey, new OptionKeyLambda(null), row);
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
