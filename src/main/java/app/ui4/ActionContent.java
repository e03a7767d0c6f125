package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import P.M0_2;
import P.Q0_2;
import P.R0_2;
import P.u0_2;


import app.settings.ui.BooleanSetterAction;

/**
 * Dialog parts: kind 0 draws the confirm button, any other kind draws the observed text.
 */
public final class ActionContent implements a7.Function2 {
    public final int kind;
    public final W_2 text;

    public ActionContent(W_2 text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(5004770);
                        Object fade = composer.rememberedValue();
                        if (fade == Composer.Companion.getEmpty()) {
                            // Remembered once; the action writes through the same observer on
                            // every click.
                            fade = new BooleanSetterAction(this.text, 5);
                            composer.updateRememberedValue(fade);
                        }
                        a7.Function0 controller = (a7.Function0) fade;
                        composer.endReplaceGroup();
                        u0_2.e(controller, null, false, null, null, null, ScreenComposables.d, composer, 805306374);
                    }
                    return N6.Unit.a;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reads the current text each time, so recomposition follows changes to
                        // the observer.
                        String value = (String) this.text.getValue();
                        // Copies the theme style with no changes.
                        L0.B_2 cached = L0.B_2.a(((Q0_2) composer.consume(R0_2.a)).j, 0L, 0L, null, null, null, 0L, 0L, null, 16711679);
                        long lineHeight = F3.v_2.B(26);
                        M0_2.b(value, androidx.compose.foundation.layout.c_2.a, 0L, 0L, null, 0L, new V0.f_2(2), lineHeight, 0,
                                false, 0, 0, cached, composer, 48, 6, 63996);
                    }
                    return N6.Unit.a;
                }
        }
    }
}
