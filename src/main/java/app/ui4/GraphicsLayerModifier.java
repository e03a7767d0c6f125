/*
 * Graphics-layer block that applies one animated State value to a layer, either as alpha or as a
 * uniform scale. Which property is set depends on the variant chosen at construction.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class GraphicsLayerModifier implements Function1 {
    /**
     * 0 sets alpha; every other value sets scale.
     */
    public final int variant;
    public final State $animatedValue;

    public GraphicsLayerModifier(State state, int i) {
        this.variant = i;
        this.$animatedValue = state;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        State state = this.$animatedValue;
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // The State is read inside the layer block, so changes to the animated value
                // update the layer without a full recomposition.
                graphicsLayer.setAlpha(((Number) state.getValue()).floatValue());
                break;
            default:
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // The same value goes to X and Y, so scaling stays uniform; for example 0.5 halves
                // both width and height.
                graphicsLayer.setScaleX(((Number) state.getValue()).floatValue());
                graphicsLayer.setScaleY(((Number) state.getValue()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
