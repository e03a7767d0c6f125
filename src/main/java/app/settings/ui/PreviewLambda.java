/*
 * Compose content lambdas for a simple top bar, picked by kind and all wired to one click
 * callback. Kind 0 shows a TextButton with the shared button content, and kind 1 an IconButton
 * with the shared icon content. Any other kind shows a TopAppBar whose title is the shared title
 * content and whose navigation icon is a kind-1 instance of this class. That icon fires the same
 * callback.
 */
package app.settings.ui;

import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.tokens.TopAppBarSmallTokens;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import app.compose.MangledCalls;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.graphics.Color;

public final class PreviewLambda implements Function2 {
    /**
     * 0 selects the text button, 1 the icon button, and any other value the app bar.
     */
    public final int kind;
    /**
     * The onClick callback. Composition never calls it; only a click on one of the buttons does.
     */
    public final Function0 content;

    public PreviewLambda(int i, Function0 content) {
        kind = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2 buttonContent = SettingsComposableSingletons.buttonContent;
                    // The callback becomes the TextButton's onClick, and the shared singleton
                    // lambda is its content.
                    ButtonKt.TextButton(content, null, false, null, null, null, null, null, null, (Function3) buttonContent, composer, 805306368, 510);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2 iconContent = SettingsComposableSingletons.iconContent;
                    IconButtonKt.IconButton(content, null, false, null, null, iconContent, composer, 196608, 30);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2 titleContent = SettingsComposableSingletons.titleContent;
                    Function0 func = content;
                    // Remembered under a fixed key, so the navigation icon lambda keeps its
                    // identity across recompositions while picking up the current callback.
                    Function2 lambda = (Function2) ComposableLambdaKt.rememberComposableLambda(1997075001, true,
                            new PreviewLambda(1, func),
                            composer, 54);
                    float defaultSize = (Float) MangledCalls.callOn(TopAppBarDefaults.INSTANCE, "getTopAppBarExpandedHeight-D9Ej5fM");
                    ProvidableCompositionLocal schemeLocal = ColorSchemeKt.getLocalColorScheme();
                    // The bar container takes the scheme's surface colour and the title takes
                    // onSurface.
                    long containerColor = (Long) MangledCalls.callOn(composer.consume(schemeLocal), "getSurface-0d7_KjU");
                    long titleColor = (Long) MangledCalls.callOn(composer.consume(schemeLocal), "getOnSurface-0d7_KjU");
                    // Unspecified marks the copy slots below that keep the cached default colour.
                    long txt = (Long) MangledCalls.callOn(Color.Companion, "getUnspecified-0d7_KjU");
                    ColorScheme scheme = (ColorScheme) composer.consume(schemeLocal);
                    TopAppBarColors barColors = scheme.getDefaultTopAppBarColorsCached$material3_release();
                    // The default bar colors are built once and cached on the color scheme
                    if (barColors == null) {
                        float tokenValue = (Float) MangledCalls.callOn(TopAppBarSmallTokens.INSTANCE, "getContainerElevation-D9Ej5fM");
                        long barContainer = ColorSchemeKt.fromToken(scheme, TopAppBarSmallTokens.INSTANCE.getContainerColor());
                        long scrolledContainer = ColorSchemeKt.fromToken(scheme, TopAppBarSmallTokens.INSTANCE.getOnScrollContainerColor());
                        long navigationIconColor = ColorSchemeKt.fromToken(scheme, TopAppBarSmallTokens.INSTANCE.getLeadingIconColor());
                        long titleContentColor = ColorSchemeKt.fromToken(scheme, TopAppBarSmallTokens.INSTANCE.getHeadlineColor());
                        long actionIconColor = ColorSchemeKt.fromToken(scheme, TopAppBarSmallTokens.INSTANCE.getTrailingIconColor());
                        // The five colours are resolved from the small top-bar tokens against the
                        // current scheme.
                        barColors = (TopAppBarColors) MangledCalls.newInstance(TopAppBarColors.class, barContainer, scrolledContainer, navigationIconColor,
                                titleContentColor, actionIconColor, null);
                        scheme.setDefaultTopAppBarColorsCached$material3_release(barColors);
                    }
                    // copy replaces only the container colour and the title colour. The scrolled
                    // container, navigation icon and action icon colours are passed as
                    // Unspecified, so they keep the token defaults.
                    MangledCalls.call(AppBarKt.class, "TopAppBar-GHTll3U", titleContent, null, lambda, null, 0.0F, null,
                            MangledCalls.callOn(barColors, "copy-t635Npw", containerColor, txt, txt, titleColor, txt), null,
                            composer, 390, 186);
                }
                return unit;
            }
        }
    }
}
