/*
 * Renders one of two small composables chosen by kind, both built from the same MutableState. Kind
 * 0 draws a text button whose click handler is a BooleanSetterAction over that state. Any other
 * kind shows the state's current value as full-width body text. TitleContent uses kind 0 as an
 * alert dialog's confirm button and kind 1 as the dialog's text.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.MangledCalls;
import kotlin.jvm.functions.Function3;


import app.settings.ui.BooleanSetterAction;

public final class ActionContent implements Function2 {
    public final int kind;
    public final MutableState text;

    public ActionContent(MutableState text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Skips only when the low two changed bits equal 2, meaning nothing changed,
                    // and the composer allows skipping; otherwise it composes again.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(5004770);
                        // The handler is created only on the first composition, when the
                        // remembered slot still reads Empty; later passes reuse it even if text is
                        // a different state.
                        Object fade = composer.rememberedValue();
                        if (fade == Composer.Companion.getEmpty()) {
                            fade = new BooleanSetterAction(this.text, 5);
                            composer.updateRememberedValue(fade);
                        }
                        Function0 controller = (Function0) fade;
                        composer.endReplaceGroup();
                        ButtonKt.TextButton(controller, null, false, null, null, null, null, null, null, (Function3) MainScreenComposables.gotItContent, composer, 805306374, 510);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reading the state's value here subscribes this scope, so a change to the
                        // text recomposes it.
                        String value = (String) this.text.getValue();
                        TextStyle cached = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                        long lineHeight = TextUnitKt.getSp(26);
                        // Uses the theme's bodyLarge style with a fixed 26 sp line height,
                        // stretched to the full width.
                        MangledCalls.call(TextKt.class, "Text--4IGK_g", value, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0L, 0L, null, null, null, 0L, null, MangledCalls.call(TextAlign.class, "box-impl", 2), lineHeight, 0,
                                false, 0, 0, null, cached, composer, 48, 6, 63996);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
