package app.ui4;

import animation.AnimatedContentScope;
import kotlin.Unit;
import functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import material.AppColors;
import material.LocalAppColors;
import material.LocalTypography;
import material.TextKt;
import material.Typography;
import androidx.compose.runtime.Composer;
import text.TextStyle;

/**
 * Content shown by AnimatedContent for the page title; it receives the title being animated to,
 * not the current one.
 */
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
        TextStyle titleStyle = ((Typography) composer.consume(LocalTypography.current)).titleStyle;
        long contentColor = ((AppColors) composer.consume(LocalAppColors.current)).contentColor;
        // Shifts the caller flags so the flags for targetTitle line up with the first Text
        // parameter.
        TextKt.Text(targetTitle, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, (intValue >> 3) & 14, 0, 65530);
        return Unit.INSTANCE;
    }
}
