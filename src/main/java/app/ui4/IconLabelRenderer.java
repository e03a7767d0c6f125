package app.ui4;

import androidx.compose.runtime.Composer;
import P.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a 24 dp icon with the label as its accessibility description, using a fixed tint.
 */
public final class IconLabelRenderer implements Function2 {

    public final int iconId;

    public final String label;

    public IconLabelRenderer(int iconId, String label) {
        this.iconId = iconId;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Here the skip test masks the low two bits because this lambda has only the composer and
        // flags parameters.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            q0.b_2 painterResource = com.bumptech.glide.c_2.L(this.iconId, composer);
            long tintColor = l0.u_2.f;
            e0.l modifier = androidx.compose.foundation.layout.c_2.e(e0.i_2.a, 24);
            a0_2.a(painterResource, this.label, modifier, tintColor, composer, 3456, 0);
        }
        return Unit.INSTANCE;
    }
}
