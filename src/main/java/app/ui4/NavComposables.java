/*
 * Composable contents for the app bar's notification icon, a centered tip heading and the menu
 * icon, chosen by variant and exposed as three shared singletons. The two icons are vector paths
 * built in code on first use and cached in static fields, then drawn with the theme's
 * onPrimaryContainer tint. The heading is a full-width Persian text in titleLarge style with the
 * onSurface color.
 */
package app.ui4;

import androidx.compose.ui.text.style.TextAlign;
import app.compose.MangledCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathNode.CurveTo;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.ImageVector.Builder;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo;

import java.util.ArrayList;

public final class NavComposables implements Function2 {
    /**
     * Each singleton fixes one variant: 0 draws the notification icon, 1 the tip heading, and any
     * other value the menu icon.
     */
    public static final NavComposables notificationsContent = new NavComposables(0);
    public static final NavComposables tipContent = new NavComposables(1);
    public static final NavComposables menuContent = new NavComposables(2);
    public final int variant;
    // The two icon vectors, built on first use and kept.
    private static ImageVector notificationsIcon;
    /**
     * Null until the menu branch first runs; after that the same vector is reused on every
     * composition.
     */
    private static ImageVector menuIcon;

    public NavComposables(int i) {
        this.variant = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // A flag value of 2 in the low bits together with a skipping composer keeps the
                // earlier output; otherwise the branch draws again.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The icon is built once and then cached
                    ImageVector imageVector = notificationsIcon;
                    if (imageVector == null) {
                        // Uses a 24 by 24 default size with a 24 by 24 viewport, so path
                        // coordinates map one-to-one onto the icon's size.
                        Builder builder = (Builder) MangledCalls.newInstance(Builder.class, "Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
                        // Read but never used later in this branch.
                        int i = VectorKt.getDefaultTintBlendMode();
                        // The path is filled black, but Icon applies its own tint when it draws,
                        // so this color does not show on screen.
                        SolidColor solidColor = (SolidColor) MangledCalls.newInstance(SolidColor.class, MangledCalls.callOn(Color.Companion, "getBlack-0d7_KjU"), null);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(12.0f, 22.0f);
                        // The curve nodes are appended straight to the builder's node list, so
                        // they land in order between the builder's own line commands.
                        ArrayList arrayList = (ArrayList) pathBuilder.getNodes();
                        // The first closed subpath starts at (12,22), curves to (14,20), runs 4
                        // units left to (10,20) and curves back to (12,22).
                        arrayList.add(new RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f));
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        arrayList.add(new RelativeCurveTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f));
                        pathBuilder.close();
                        // The second subpath goes from (18,16) up to (18,11), curves to
                        // (13.5,4.68) and rises to (13.5,4).
                        pathBuilder.moveTo(18.0f, 16.0f);
                        pathBuilder.verticalLineToRelative(-5.0f);
                        arrayList.add(new RelativeCurveTo(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f));
                        pathBuilder.lineTo(13.5f, 4.0f);
                        // This curve ends at (12,2.5); the quadratic then reaches (10.5,4), and
                        // the 0.68 step leads to (10.5,4.68).
                        arrayList.add(new RelativeCurveTo(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f));
                        arrayList.add(new RelativeQuadTo(-1.5f, 0.67f, -1.5f, 1.5f));
                        pathBuilder.verticalLineToRelative(0.68f);
                        // The only absolute curve here: its end point (6,11) mirrors (18,11) about
                        // x = 12.
                        arrayList.add(new CurveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f));
                        pathBuilder.verticalLineToRelative(5.0f);
                        // Goes from (6,16) to (4,18), down to (4,19), across 16 units to (20,19),
                        // up to (20,18) and back to the start at (18,16).
                        pathBuilder.lineToRelative(-2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(1.0f);
                        pathBuilder.horizontalLineToRelative(16.0f);
                        pathBuilder.verticalLineToRelative(-1.0f);
                        pathBuilder.lineToRelative(-2.0f, -2.0f);
                        pathBuilder.close();
                        // Adds the finished node list with the black solid fill; the default mask
                        // tells the call which of the other path attributes keep their defaults.
                        MangledCalls.call(Builder.class, "addPath-oIyEayM$default", builder, arrayList, 0, null, solidColor, 0f, null, 0f, 0f, 0, 0, 0f, 0f, 0f, 0f, 16374, null);
                        // Stored in the static field, so later compositions skip the path building
                        // above.
                        imageVector = builder.build();
                        notificationsIcon = imageVector;
                    }
                    // The description is Persian text for accessibility; the tint from
                    // onPrimaryContainer replaces the black fill when drawing.
                    MangledCalls.call(IconKt.class, "Icon-ww6aTOc", imageVector, "اعلان\u200cها", null, MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnPrimaryContainer-0d7_KjU"), composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Style and color are read from the theme each time, so the heading follows
                    // theme changes.
                    TextStyle badgeStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                    long textColor = (Long) MangledCalls.callOn(composer2.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurface-0d7_KjU");
                    // Fills the width so the given alignment value places the text within the
                    // whole row rather than within its own width.
                    MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", "نکته روز \ud83d\udca1", SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), textColor, 0L, null, null, null, 0L, null, MangledCalls.call(TextAlign.class, "box-impl", 2), 0L, 0, false, 0, 0, null, badgeStyle, composer2, 54, 0, 65016);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ImageVector imageVector2 = menuIcon;
                    if (imageVector2 == null) {
                        // Same 24 by 24 size and viewport as the notification icon.
                        Builder builder2 = (Builder) MangledCalls.newInstance(Builder.class, "Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
                        int i2 = VectorKt.getDefaultTintBlendMode();
                        SolidColor solidColor2 = (SolidColor) MangledCalls.newInstance(SolidColor.class, MangledCalls.callOn(Color.Companion, "getBlack-0d7_KjU"), null);
                        PathBuilder pathBuilder2 = new PathBuilder();
                        // The first bar is the rectangle from (3,16) to (21,18), traced from its
                        // lower-left corner.
                        pathBuilder2.moveTo(3.0f, 18.0f);
                        pathBuilder2.horizontalLineToRelative(18.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(3.0f, 16.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        // The second bar spans (3,11) to (21,13), drawn in the same order as the
                        // first.
                        pathBuilder2.moveTo(3.0f, 13.0f);
                        pathBuilder2.horizontalLineToRelative(18.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(3.0f, 11.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        // The third bar spans (3,6) to (21,8), but it is drawn with its vertical
                        // step first, so it winds the other way round.
                        pathBuilder2.moveTo(3.0f, 6.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.horizontalLineToRelative(18.0f);
                        pathBuilder2.lineTo(21.0f, 6.0f);
                        pathBuilder2.lineTo(3.0f, 6.0f);
                        pathBuilder2.close();
                        // No nodes are appended by hand here, so the builder's node list goes to
                        // addPath unchanged.
                        MangledCalls.call(Builder.class, "addPath-oIyEayM$default", builder2, pathBuilder2.getNodes(), 0, null, solidColor2, 0f, null, 0f, 0f, 0, 0, 0f, 0f, 0f, 0f, 16374, null);
                        imageVector2 = builder2.build();
                        menuIcon = imageVector2;
                    }
                    // Persian accessibility description; drawn with the same tint and flags as the
                    // notification icon.
                    MangledCalls.call(IconKt.class, "Icon-ww6aTOc", imageVector2, "منو", null, MangledCalls.callOn(composer3.consume(ColorSchemeKt.getLocalColorScheme()), "getOnPrimaryContainer-0d7_KjU"), composer3, 48, 4);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
