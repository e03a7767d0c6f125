/*
 * Maps animation progress to a quintic curve that the kind given to the constructor selects once.
 */
package app.ui5;

import android.view.animation.Interpolator;

/**
 * Quintic curves: kind 2 eases in, every other kind eases out.
 */
public final class EaseInterpolator implements Interpolator {

    public final int kind;

    public EaseInterpolator(int i) {
        this.kind = i;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (kind) {
            case 0: {
                // Ease-out (f-1)^5+1 rises fast and then flattens; at f = 0.5 it gives -0.03125 +
                // 1 = 0.96875, and it maps 0 to 0 and 1 to 1.
                float shifted = f - 1.0f;
                return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
            }
            case 1: {
                float shifted = f - 1.0f;
                return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
            }
            case 2: {
                // Ease-in f^5: at f = 0.5 it gives 0.03125, the mirror of the ease-out value.
                float squared = f * f;
                return squared * f * f * f;
            }
            case 3: {
                float shifted = f - 1.0f;
                return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
            }
            default: {
                float shifted = f - 1.0f;
                return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
            }
        }
    }
}
