/*
 * Click action that passes its option key to onSelect and returns Unit. Both kinds make the same
 * call; the kind only separates the row action (0) from the radio action (1) that OptionRowContent
 * builds.
 */
package app.settings.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SelectOptionAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final String key;

    public SelectOptionAction(Function1 onSelect, String key,
                              int i) {
        kind = i;
        this.onSelect = onSelect;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                onSelect.invoke(key);
                return Unit.INSTANCE;
            }
            default: {
                onSelect.invoke(key);
                return Unit.INSTANCE;
            }
        }
    }
}
