package app.settings.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import P.A_2;
import P.C_2;
import P.O0_2;
import P.P0_2;
import P.r_2;
import P.u0_2;

import S.M0_2;

import ui.graphics.u_2;

/**
 * Composable lambda whose kind selects which preview piece to emit: 0 and 1 wrap the given click
 * action, any other value builds a top bar.
 */
public final class PreviewLambda implements Function2 {
    public final int kind;
    public final Function0 content;

    public PreviewLambda(int i, Function0 content) {
        kind = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N6.p_2 unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags equal 2 when nothing changed; if the
                // composer can also skip, the body is skipped rather than recomposed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2 buttonContent = SettingsComposableSingletons.buttonContent;
                    // The trailing mask is passed through unchanged; it describes which of the
                    // preceding arguments the callee should treat as stable or defaulted.
                    u0_2.e(content, null, false, null, null, null, buttonContent, composer, 805306368);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2 iconContent = SettingsComposableSingletons.iconContent;
                    u0_2.d(content, null, false, null, iconContent, composer, 196608);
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
                    // The key must stay fixed across recompositions so the composer recognises
                    // this lambda as the same group; changing it resets its remembered state.
                    Function2 lambda = a0.f_2.c(1997075001,
                            new PreviewLambda(1, func),
                            composer);
                    float defaultSize = P0_2.a;
                    M0_2 schemeLocal = C_2.a;
                    // Container and title colors are read from the current color scheme on each
                    // call, so a theme change recomposes with new values.
                    long containerColor = ((A_2) composer.consume(schemeLocal)).p;
                    long titleColor = ((A_2) composer.consume(schemeLocal)).q;
                    long txt = u_2.f;
                    A_2 scheme = (A_2) composer.consume(schemeLocal);
                    O0_2 barColors = scheme.L;
                    // The default bar colors are built once and cached on the color scheme
                    if (barColors == null) {
                        float tokenValue = R.o_2.a;
                        long barContainer = C_2.c(scheme, 35);
                        long scrolledContainer = C_2.c(scheme, R.o_2.e);
                        long navigationIconColor = C_2.c(scheme, R.o_2.d);
                        long titleContentColor = C_2.c(scheme, R.o_2.b);
                        long actionIconColor = C_2.c(scheme, R.o_2.f);
                        barColors = new O0_2(barContainer, scrolledContainer, navigationIconColor,
                                titleContentColor, actionIconColor);
                        // Storing the result on the scheme makes later calls reuse it until the
                        // scheme object itself is replaced.
                        scheme.L = barColors;
                    }
                    // The same text color is used for the navigation, title-slot and action
                    // positions; only container and title colors come from the scheme.
                    r_2.c(null, lambda, null, 0.0F, null,
                            barColors.a(containerColor, txt, txt, titleColor, txt),
                            composer, 390);
                }
                return unit;
            }
        }
    }
}
