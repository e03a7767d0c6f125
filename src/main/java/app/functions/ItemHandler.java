package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * The row callback a list adapter holds (EntryListAdapter): it gets the tapped row's item.
 */
public interface ItemHandler extends Function1<Object, Object> {
}
