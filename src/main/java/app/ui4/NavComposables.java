package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.AppColors;
import material.IconKt;
import material.LocalAppColors;
import material.LocalTypography;
import material.TextKt;
import material.Typography;
import paths.PathBuilder;
import androidx.compose.runtime.Composer;
import text.TextStyle;
import textstyle.FontFamilyRef;
import ui.graphics.Color;
import ui.graphics.SolidColor;
import vector.CurveTo;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;
import vector.RelativeCurveTo;
import vector.RelativeQuadTo;

import java.util.ArrayList;

/**
 * One class serves three fixed composables, chosen by variant: 0 notifications icon, 1 tip text,
 * anything else the menu icon.
 */
public final class NavComposables implements Function2 {
    public static final NavComposables notificationsContent = new NavComposables(0);
    public static final NavComposables tipContent = new NavComposables(1);
    public static final NavComposables menuContent = new NavComposables(2);
    public final int variant;

    public NavComposables(int i) {
        this.variant = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags equal to 2 mean no input changed, so a
                // skipping composer may reuse the last output.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The icon is built once and then cached
                    ImageVector imageVector = com.bumptech.glide.c_2.a;
                    // A null cache means the first call; later calls reuse the same vector. Two
                    // threads could both build it, which only wastes work.
                    if (imageVector == null) {
                        // The path uses a 24 by 24 viewport at 24 by 24 units, so path coordinates
                        // map one to one.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = ImageVectorDefaults.DefaultTint;
                        SolidColor solidColor = new SolidColor(Color.Black);
                        PathBuilder pathBuilder = new PathBuilder(3);
                        pathBuilder.moveTo(12.0f, 22.0f);
                        ArrayList arrayList = pathBuilder.nodes;
                        arrayList.add(new RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f));
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        arrayList.add(new RelativeCurveTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f));
                        pathBuilder.close();
                        pathBuilder.moveTo(18.0f, 16.0f);
                        pathBuilder.verticalLineToRelative(-5.0f);
                        arrayList.add(new RelativeCurveTo(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f));
                        pathBuilder.lineTo(13.5f, 4.0f);
                        arrayList.add(new RelativeCurveTo(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f));
                        arrayList.add(new RelativeQuadTo(-1.5f, 0.67f, -1.5f, 1.5f));
                        pathBuilder.verticalLineToRelative(0.68f);
                        arrayList.add(new CurveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f));
                        pathBuilder.verticalLineToRelative(5.0f);
                        pathBuilder.lineToRelative(-2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(1.0f);
                        pathBuilder.horizontalLineToRelative(16.0f);
                        pathBuilder.verticalLineToRelative(-1.0f);
                        pathBuilder.lineToRelative(-2.0f, -2.0f);
                        pathBuilder.close();
                        // Nodes from the builder list are added as one filled path in black; the
                        // Icon call tints it with the theme content color.
                        ImageVectorBuilder.addPath(builder, arrayList, solidColor);
                        imageVector = builder.build();
                        com.bumptech.glide.c_2.a = imageVector;
                    }
                    // The string is the icon content description for accessibility, colored with
                    // the theme content color.
                    IconKt.Icon(imageVector, "اعلان\u200cها", null, ((AppColors) composer.consume(LocalAppColors.current)).contentColor, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Copies the theme header style with every argument left at its default, per
                    // the mask, so only the font family below differs.
                    TextStyle badgeStyle = TextStyle.copy(((Typography) composer2.consume(LocalTypography.current)).headerStyle, 0L, 0L, null, null, null, 0L, 0L, null, 16711679);
                    long textColor = ((AppColors) composer2.consume(LocalAppColors.current)).textColor;
                    TextKt.Text("نکته روز \ud83d\udca1", androidx.compose.foundation.layout.c_2.a, textColor, 0L, null, 0L, new FontFamilyRef(2), 0L, 0, false, 0, 0, badgeStyle, composer2, 54, 0, 65016);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Menu icon vector cached the same way as the notifications icon, in its own
                    // static slot.
                    ImageVector imageVector2 = android.support.v4.media.session.b_2.a;
                    if (imageVector2 == null) {
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = ImageVectorDefaults.DefaultTint;
                        SolidColor solidColor2 = new SolidColor(Color.Black);
                        PathBuilder pathBuilder2 = new PathBuilder(3);
                        // Three 18 by 2 bars at y 16, 11 and 6, each closed separately.
                        pathBuilder2.moveTo(3.0f, 18.0f);
                        pathBuilder2.horizontalLineToRelative(18.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(3.0f, 16.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(3.0f, 13.0f);
                        pathBuilder2.horizontalLineToRelative(18.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(3.0f, 11.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(3.0f, 6.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.horizontalLineToRelative(18.0f);
                        pathBuilder2.lineTo(21.0f, 6.0f);
                        pathBuilder2.lineTo(3.0f, 6.0f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(builder2, pathBuilder2.nodes, solidColor2);
                        imageVector2 = builder2.build();
                        android.support.v4.media.session.b_2.a = imageVector2;
                    }
                    // The string is the menu content description used for accessibility.
                    IconKt.Icon(imageVector2, "منو", null, ((AppColors) composer3.consume(LocalAppColors.current)).contentColor, composer3, 48, 4);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
