/*
 * Content lambda for a TextButton that shows a fixed Persian acknowledgement label in the theme's
 * labelLarge style. A single shared Instance is enough because nothing is captured.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import app.compose.MangledCalls;
import androidx.compose.runtime.Composer;

public final class GotItButtonContent implements Function3 {
    public static final GotItButtonContent Instance = new GotItButtonContent();

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope TextButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Only when the flag bits match 16 and the composer allows skipping is the earlier output
        // kept; any other flag value draws the label again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The text is a constant, so the flag value 6 marks it as static, and only the
            // typography lookup can change between compositions.
            MangledCalls.call(TextKt.class, "Text--4IGK_g", "متوجه شدم", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 6, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
