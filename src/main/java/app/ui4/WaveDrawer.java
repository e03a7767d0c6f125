/*
 * Draws a filled bar whose top edge dips into a curved notch centered on the selected item, with
 * the center driven by an animated progress State. It reuses one Path, resetting and redrawing it
 * on each draw pass, and converts dp lengths to pixels through the DrawScope.
 */
package app.ui4;

import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import app.compose.MangledCalls;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Path;

import java.util.List;

public final class WaveDrawer implements Function1 {
    /**
     * Reused each frame to avoid allocating a new path per draw.
     */
    public final Path $brush;
    public final long $color;
    /**
     * Only its size is used, to split the width into equal item slots.
     */
    public final List $points;
    /**
     * Holds the selected item's index as a float, so values between whole numbers place the notch
     * between two slots.
     */
    public final State $progress;

    public WaveDrawer(List list, Path brush, long j, State state) {
        this.$points = list;
        this.$brush = brush;
        this.$color = j;
        this.$progress = state;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        float width = (Float) MangledCalls.call(Size.class, "getWidth-impl", MangledCalls.callOn(Canvas, "getSize-NH-jbRc"));
        float height = (Float) MangledCalls.call(Size.class, "getHeight-impl", MangledCalls.callOn(Canvas, "getSize-NH-jbRc"));
        // Width of one item slot; for example a width of 400 px with 4 points gives 100 px per
        // slot.
        float size = width / this.$points.size();
        // Center of the selected item; the bar gets a curved notch around it
        float floatValue = (((Number) this.$progress.getValue()).floatValue() * size) + (size / 2);
        Path path = this.$brush;
        // Without the reset, each frame's outline would be added to the previous ones.
        path.reset();
        // The Android view of the same Path, so moveTo, cubicTo and close on it change the Compose
        // path that gets drawn.
        android.graphics.Path path2 = AndroidPath_androidKt.asAndroidPath(path);
        // The flat top edge sits 15 dp below the top of the canvas.
        path2.moveTo(0.0f, ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 15.0f)));
        // The straight edge stops 60 dp before the center, where the notch begins.
        path.lineTo(floatValue - ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 60.0f)), ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 15.0f)));
        // Curves down to 55 dp at the center, giving a notch 40 dp deep below the 15 dp edge.
        path2.cubicTo(floatValue - ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 35.0f)), ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 15.0f)), floatValue - ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 40.0f)), ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 55.0f)), floatValue, ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 55.0f)));
        // Mirrors the previous curve and rises back to 15 dp at 60 dp past the center, so the
        // notch is 120 dp wide.
        path2.cubicTo(((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 40.0f)) + floatValue, ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 55.0f)), ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 35.0f)) + floatValue, ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 15.0f)), ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 60.0f)) + floatValue, ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 15.0f)));
        path.lineTo(width, ((Float) MangledCalls.callOn(Canvas, "toPx-0680j_4", 15.0f)));
        // Goes down the right side and along the bottom, so the shape covers the whole area below
        // the notched edge.
        path.lineTo(width, height);
        path.lineTo(0.0f, height);
        path2.close();
        Fill fill = Fill.INSTANCE;
        // Fills the closed outline with the captured color; the default mask leaves the other
        // drawing options at their defaults.
        MangledCalls.call(DrawScope.class, "drawPath-LG529CI$default", Canvas, path, this.$color, 0.0f, fill, null, 0, 52, null);
        return Unit.INSTANCE;
    }
}
