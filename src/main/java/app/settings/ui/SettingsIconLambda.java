/*
 * Composable bodies for the settings chrome, chosen by kind: 0 a bold fixed title, 1 and 3
 * drawable icons tinted with the theme's primary color, 2 a back-arrow icon built from a vector
 * path. Four shared instances cover these kinds. The back-arrow vector is built on first use and
 * kept in a static holder for later compositions.
 */
package app.settings.ui;

import app.compose.MangledCalls;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import androidx.compose.ui.graphics.vector.ImageVector.Builder;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;

public final class SettingsIconLambda implements Function2 {
    public static final SettingsIconLambda ICON = new SettingsIconLambda(1);
    public static final SettingsIconLambda FALLBACK_ICON = new SettingsIconLambda(3);
    public static final SettingsIconLambda BACK_ARROW = new SettingsIconLambda(2);
    public static final SettingsIconLambda TITLE = new SettingsIconLambda(0);
    /**
     * Selects the branch in invoke; 3, like any value above 2, falls to the default branch.
     */
    public final int kind;

    public SettingsIconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerRaw;
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // group is skipped and the last output stays; every branch uses this same test.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Bold text; the remaining null and zero arguments take their defaults.
                    MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", "تنظیمات", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                }
                break;
            case 1:
                Composer composer2 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Paints a drawable resource, tinted with the primary color read from the
                    // current color scheme at composition time.
                    MangledCalls.call(IconKt.class, "Icon-ww6aTOc", PainterResources_androidKt.painterResource(2131231167, composer2, 0), null, null, MangledCalls.callOn(composer2.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU"), composer2, 48, 4);
                }
                break;
            case 2:
                Composer composer3 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ImageVector imageVector = MathUtils.backArrowIcon;
                    // Builds the vector only while the static holder is null, then stores it so
                    // later compositions reuse the same instance.
                    if (imageVector == null) {
                        // 24 by 24 size and viewport, auto-mirrored so the arrow flips in
                        // right-to-left layouts.
                        Builder imageVectorBuilder = (Builder) MangledCalls.newInstance(Builder.class, "AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96, null);
                        int i = VectorKt.getDefaultTintBlendMode();
                        SolidColor solidColor = (SolidColor) MangledCalls.newInstance(SolidColor.class, MangledCalls.callOn(Color.Companion, "getBlack-0d7_KjU"), null);
                        PathBuilder pathBuilder = new PathBuilder();
                        // Traces the arrow: from (20,11) left to (7.83,11), up-right to
                        // (13.42,5.41), to (12,4), down-left to the tip (4,12), down-right to
                        // (12,20), to (13.41,18.59), back to (7.83,13), right to (20,13), then up
                        // 2 to close at (20,11).
                        pathBuilder.moveTo(20.0f, 11.0f);
                        // HorizontalTo nodes go straight into the list getNodes returns, between
                        // builder calls, so they keep their place in the path order.
                        ArrayList nodes = (ArrayList) pathBuilder.getNodes();
                        nodes.add(new HorizontalTo(7.83f));
                        pathBuilder.lineToRelative(5.59f, -5.59f);
                        pathBuilder.lineTo(12.0f, 4.0f);
                        pathBuilder.lineToRelative(-8.0f, 8.0f);
                        pathBuilder.lineToRelative(8.0f, 8.0f);
                        pathBuilder.lineToRelative(1.41f, -1.41f);
                        pathBuilder.lineTo(7.83f, 13.0f);
                        nodes.add(new HorizontalTo(20.0f));
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.close();
                        // Adds the collected nodes as one path filled with solid black; the other
                        // arguments take their defaults.
                        MangledCalls.call(Builder.class, "addPath-oIyEayM$default", imageVectorBuilder, nodes, 0, null, solidColor, 0f, null, 0f, 0f, 0, 0, 0f, 0f, 0f, 0f, 16374, null);
                        ImageVector imageVectorBuild = imageVectorBuilder.build();
                        MathUtils.backArrowIcon = imageVectorBuild;
                        imageVector = imageVectorBuild;
                    }
                    // Draws the arrow with a fixed content description and the default tint.
                    MangledCalls.call(IconKt.class, "Icon-ww6aTOc", imageVector, "بازگشت", null, 0L, composer3, 48, 12);
                }
                break;
            default:
                Composer composer4 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Same as kind 1 with a different drawable resource.
                    MangledCalls.call(IconKt.class, "Icon-ww6aTOc", PainterResources_androidKt.painterResource(2131230978, composer4, 0), null, null, MangledCalls.callOn(composer4.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU"), composer4, 48, 4);
                }
                break;
        }
        return unit;
    }

    // Holder of the lazily built back-arrow vector, under the name the compiled code kept it in.
    static final class MathUtils {
        /**
         * Null until the first kind 2 composition that is not skipped.
         */
        static ImageVector backArrowIcon;
    }
}
