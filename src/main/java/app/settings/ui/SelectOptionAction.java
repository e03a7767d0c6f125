package app.settings.ui;

import kotlin.Unit;

/**
 * Click action that passes its key to the select callback; both kinds behave identically.
 */
public final class SelectOptionAction implements a7.a_2 {
    public final int kind;
    public final a7.c_2 onSelect;
    public final String key;

    public SelectOptionAction(a7.c_2 onSelect, String key,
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
