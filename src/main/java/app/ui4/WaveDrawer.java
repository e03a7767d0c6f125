package app.ui4;

import kotlin.Unit;
import drawing.DrawScope;
import drawing.Fill;
import kotlin.jvm.functions.Function1;
import geometry.SizeAccess;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import ui.graphics.Brush;
import ui.graphics.Path;

import java.util.List;

/**
 * Draws the bottom bar background as a filled shape with a curved dip under the selected item.
 */
public final class WaveDrawer implements Function1 {
    public final Brush $brush;
    public final long $color;
    public final List $points;
    public final State $progress;

    public WaveDrawer(List list, Brush brush, long j, State state) {
        this.$points = list;
        this.$brush = brush;
        this.$color = j;
        this.$progress = state;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        float width = SizeAccess.width(Canvas.getSize());
        float height = SizeAccess.height(Canvas.getSize());
        // Each item gets an equal slice of width; an empty list gives infinite slice width and the
        // drawing breaks.
        float size = width / this.$points.size();
        // Center of the selected item; the bar gets a curved notch around it
        float floatValue = (((Number) this.$progress.getValue()).floatValue() * size) + (size / 2);
        // The brush argument must really be a Path; anything else throws ClassCastException here.
        Path path = (Path) this.$brush;
        // The path object is reused each frame, so it is cleared first.
        path.reset();
        android.graphics.Path path2 = path.nativePath;
        // The flat top edge is 15 dp down; the dip spans 60 dp either side of the center and
        // reaches 55 dp deep.
        path2.moveTo(0.0f, Canvas.toPx(15));
        path.lineTo(floatValue - Canvas.toPx(60), Canvas.toPx(15));
        path2.cubicTo(floatValue - Canvas.toPx(35), Canvas.toPx(15), floatValue - Canvas.toPx(40), Canvas.toPx(55), floatValue, Canvas.toPx(55));
        path2.cubicTo(Canvas.toPx(40) + floatValue, Canvas.toPx(55), Canvas.toPx(35) + floatValue, Canvas.toPx(15), Canvas.toPx(60) + floatValue, Canvas.toPx(15));
        path.lineTo(width, Canvas.toPx(15));
        path.lineTo(width, height);
        path.lineTo(0.0f, height);
        path2.close();
        Fill fill = Fill.INSTANCE;
        Canvas.drawPath(path, this.$color, fill);
        return Unit.INSTANCE;
    }
}
