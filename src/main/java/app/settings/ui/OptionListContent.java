/*
 * Content lambda that shows a list of options in a LazyColumn. On each composition that is not
 * skipped, it remembers an OptionsListBuilder for the current items, selected key and callback. It
 * rebuilds the builder only when one of the three changes, and passes it as the LazyColumn
 * content.
 */
package app.settings.ui;

import androidx.compose.foundation.lazy.LazyDslKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class OptionListContent implements Function2 {
    public final List items;
    public final String selectedKey;
    public final Function1 onSelect;

    public OptionListContent(List items,
                             String selectedKey,
                             Function1 onSelect) {
        this.items = items;
        this.selectedKey = selectedKey;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1746271574);
            List items = this.items;
            // changedInstance compares the list by identity, so a new list with equal contents
            // still rebuilds the builder. The key and the callback are compared with changed.
            boolean changed = composer.changedInstance(items) | composer.changed(selectedKey);
            Function1 click = onSelect;
            boolean allChanged = changed | composer.changed(click);
            Object result = composer.rememberedValue();
            if (allChanged || result == Composer.Companion.getEmpty()) {
                result = new OptionsListBuilder(items, selectedKey,
                        click);
                composer.updateRememberedValue(result);
            }
            Function1 content = (Function1) result;
            composer.endReplaceGroup();
            // Only the content and true, in the userScrollEnabled slot, are supplied; every other
            // LazyColumn parameter keeps its default.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, true, content, composer, 0, 255);
        }
        return Unit.INSTANCE;
    }
}
