/*
 * Draws an animated title as a single Text, taking the title string that AnimatedContent supplies
 * and styling it with the current theme's titleLarge typography and onPrimary color. One shared
 * Instance is enough because it captures no state.
 */
package app.ui4;

import androidx.compose.animation.AnimatedContentScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import app.compose.MangledCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class AnimatedTitleContent implements Function4 {
    public static final AnimatedTitleContent Instance = new AnimatedTitleContent();

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        String targetTitle = (String) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(targetTitle, "targetTitle");
        // Both style and color are read from composition locals on every call, so a theme change
        // recomposes the title with new values.
        TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
        long contentColor = (Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnPrimary-0d7_KjU");
        // Shifting the incoming flags right by 3 and masking with 14 moves the change bits of
        // targetTitle into the slot Text uses for its first argument, so Text can skip when the
        // title is unchanged.
        MangledCalls.call(TextKt.class, "Text--4IGK_g", targetTitle, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, (intValue >> 3) & 14, 0, 65530);
        return Unit.INSTANCE;
    }
}
