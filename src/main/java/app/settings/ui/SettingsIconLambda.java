package app.settings.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import graphics.Color;
import graphics.SolidColor;

import material.AppColors;
import material.IconKt;
import material.LocalColors;
import material.TextKt;

import path.PathBuilder;

import androidx.compose.runtime.Composer;

import text.FontWeight;

import app.work.MathUtils;

import vector.HorizontalTo;
import vector.ImageDefaults;
import vector.ImageVector;
import vector.ImageVectorBuilder;

import java.util.ArrayList;

/**
 * One class serves four composable bodies, picked by kind: 0 title text, 1 and 3 painter icons, 2
 * back arrow.
 */
public final class SettingsIconLambda implements Function2 {
    public static final SettingsIconLambda ICON = new SettingsIconLambda(1);
    public static final SettingsIconLambda FALLBACK_ICON = new SettingsIconLambda(3);
    public static final SettingsIconLambda BACK_ARROW = new SettingsIconLambda(2);
    public static final SettingsIconLambda TITLE = new SettingsIconLambda(0);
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
                // The low two bits of the changed flags equal 2 when no input changed; if the
                // composer may also skip, the whole group is skipped.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("تنظیمات", null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                }
                break;
            case 1:
                Composer composer2 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The icon is tinted with the theme's icon color read from the current
                    // composition local.
                    IconKt.PainterIcon(com.bumptech.glide.c_2.L(2131231167, composer2), null, null, ((AppColors) composer2.consume(LocalColors.Current)).iconColor, composer2, 48, 4);
                }
                break;
            case 2:
                Composer composer3 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ImageVector imageVector = MathUtils.backArrowIcon;
                    // The back-arrow vector is built once and cached in a static field; later
                    // calls reuse it.
                    if (imageVector == null) {
                        // Auto-mirrored so the arrow flips in right-to-left layouts.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i = ImageDefaults.DefaultTint;
                        SolidColor solidColor = new SolidColor(Color.Black);
                        PathBuilder pathBuilder = new PathBuilder(3);
                        // Traces a 24 by 24 left arrow: the shaft from x 20 back to 7.83 and the
                        // head with its tip at x 4.
                        pathBuilder.moveTo(20.0f, 11.0f);
                        ArrayList nodes = pathBuilder.nodes;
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
                        ImageVectorBuilder.addPath(imageVectorBuilder, nodes, solidColor);
                        ImageVector imageVectorBuild = imageVectorBuilder.build();
                        MathUtils.backArrowIcon = imageVectorBuild;
                        imageVector = imageVectorBuild;
                    }
                    // The second argument is the content description read by accessibility
                    // services.
                    IconKt.VectorIcon(imageVector, "بازگشت", null, 0L, composer3, 48, 12);
                }
                break;
            default:
                Composer composer4 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    IconKt.PainterIcon(com.bumptech.glide.c_2.L(2131230978, composer4), null, null, ((AppColors) composer4.consume(LocalColors.Current)).iconColor, composer4, 48, 4);
                }
                break;
        }
        return unit;
    }
}
