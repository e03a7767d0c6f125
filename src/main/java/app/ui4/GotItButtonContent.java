package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.RowScope;
import material.LocalTypography;
import material.TextKt;
import material.Typography;
import androidx.compose.runtime.Composer;

/**
 * Text content of the dismiss button, drawn in the theme button style.
 */
public final class GotItButtonContent implements Function3 {
    public static final GotItButtonContent Instance = new GotItButtonContent();

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope TextButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Bits 17 masked to 16 mean the parameters are unchanged, so a skipping composer can skip
        // the body.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text("متوجه شدم", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(LocalTypography.current)).buttonStyle, composer, 6, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
