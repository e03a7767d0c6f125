/*
 * Maps a row index, taken as a Number, to the first value of the Pair stored at that position.
 */
package app.settings.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Key of an option row in the options dialog's lazy list: the option's key, the first value of its
 * pair. Without a list it gives no content type (every row is the same type).
 */
public final class OptionKeyLambda implements Function1 {
    public final List items;

    public OptionKeyLambda(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // An index outside the list throws IndexOutOfBoundsException, and an element that is not a
        // Pair throws ClassCastException.
        return items == null ? null : ((Pair) items.get(((Number) index).intValue())).getFirst();
    }
}
