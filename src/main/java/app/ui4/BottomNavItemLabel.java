package app.ui4;

import animation.AnimatedVisibilityScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.AppColors;
import material.LocalAppColors;
import material.LocalTypography;
import material.TextKt;
import material.Typography;
import modifier.ModifierCompanion;
import androidx.compose.runtime.Composer;
import text.TextStyle;

/**
 * Label content for a bottom navigation item, shown inside an AnimatedVisibility block; the scope
 * is only checked for null.
 */
public final class BottomNavItemLabel implements Function3 {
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
        TextStyle labelStyle = ((Typography) composer.consume(LocalTypography.current)).labelStyle;
        long textColor = ((AppColors) composer.consume(LocalAppColors.current)).textColor;
        // Draws the item title in the theme label style and text color, with 2 units of top
        // padding.
        TextKt.Text(str, androidx.compose.foundation.layout.b_2.i(ModifierCompanion.INSTANCE, 0.0f, 2, 0.0f, 0.0f, 13), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 65528);
        return Unit.INSTANCE;
    }
}
