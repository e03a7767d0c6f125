/*
 * Composable body that draws a 24 dp icon from a drawable resource id, with the label as its
 * content description and an unspecified tint.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.MangledCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
        // When the low two bits equal 2, no input changed, so the group is skipped if the composer
        // allows it; for example, flags 2 can skip, while flags 0 or 3 always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Painter painterResource = PainterResources_androidKt.painterResource(this.iconId, composer, 0);
            // Color.Unspecified, fetched by its JVM name through MangledCalls, like the two calls
            // below.
            long tintColor = (Long) MangledCalls.callOn(Color.Companion, "getUnspecified-0d7_KjU");
            Modifier modifier = (Modifier) MangledCalls.call(SizeKt.class, "size-3ABfNKs", Modifier.Companion, 24.0f);
            MangledCalls.call(IconKt.class, "Icon-ww6aTOc", painterResource, this.label, modifier, tintColor, composer, 3456, 0);
        }
        return Unit.INSTANCE;
    }
}
