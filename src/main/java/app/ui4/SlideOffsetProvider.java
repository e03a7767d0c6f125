/*
 * Provides small lambdas chosen by mode. Modes 0 and 1 negate an int, mode 2 builds a crossfade
 * transform for AnimatedContent, and any other mode returns its Integer argument unchanged.
 */
package app.ui4;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SlideOffsetProvider implements Function1 {

    public final int mode;

    public SlideOffsetProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // For example, 120 gives -120; Integer.MIN_VALUE stays itself because its negation
                // overflows.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 1:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 2:
                AnimatedContentTransitionScope contentScope = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(contentScope, "$this$AnimatedContent");
                // New content fades in while the old fades out, both over 300 ms with
                // FastOutSlowIn easing and no delay, starting from and ending at alpha 0.
                ContentTransform contentTransform = AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f), EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f));
                return contentTransform;
            default:
                Integer it = (Integer) obj;
                // Unboxing throws NullPointerException if the argument is null.
                it.intValue();
                return it;
        }
    }
}
