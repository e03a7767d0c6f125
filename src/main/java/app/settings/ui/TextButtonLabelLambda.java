/*
 * Composable text-button content that draws one fixed label with default styling; one shared
 * instance is kept in INSTANCE.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.TextKt;
import app.compose.MangledCalls;

import androidx.compose.runtime.Composer;

public final class TextButtonLabelLambda implements Function3 {
    public static final TextButtonLabelLambda INSTANCE = new TextButtonLabelLambda();

    @Override
    public final Object invoke(Object buttonScope, Object composer, Object changed) {
        RowScope buttonScope2 = (RowScope) buttonScope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // The row scope must be non-null; a null throws before anything is drawn.
        Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
        // With a scope parameter, the skip test masks changed with 17 and needs 16, not the
        // two-bit test the two-argument bodies use.
        if ((intValue & 17) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            MangledCalls.call(TextKt.class, "Text--4IGK_g", "انصراف", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
