/*
 * Composable content for AnimatedVisibility that shows the captured item's title as a label, using
 * the theme's labelMedium style and onSurface color with a small top padding. Each instance is
 * bound to one BottomNavItem, so one label is created per item.
 */
package app.ui4;

import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Modifier;
import app.compose.MangledCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class BottomNavItemLabel implements Function3 {
    /**
     * Read on every invocation, so a label always shows the title of the item it was built for.
     */
    public final BottomNavItem $item;

    public BottomNavItemLabel(BottomNavItem item) {
        this.$item = item;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
        String str = this.$item.title;
        TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
        // Taken from the color scheme at composition time, so the label follows theme changes.
        long textColor = (Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurface-0d7_KjU");
        // Modifier.padding takes start, top, end and bottom in that order, so the 2.0 here is top
        // padding; the passed flag value 48 replaces any computed change bits.
        MangledCalls.call(TextKt.class, "Text--4IGK_g", str, MangledCalls.call(PaddingKt.class, "padding-qDBjuR0$default", Modifier.Companion, 0.0f, 2.0f, 0.0f, 0.0f, 13, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
        return Unit.INSTANCE;
    }
}
