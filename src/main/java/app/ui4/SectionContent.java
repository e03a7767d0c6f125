/*
 * Builds the animated bottom bar by wrapping ScreenContentBuilder, given the items, label, context
 * and NavController, in AnimatedVisibility shown while visible is true. Both directions slide
 * vertically, with offsets from SlideOffsetProvider(3), combined with a fade. ScreenScaffold
 * passes its sheetOpen flag as visible.
 */
package app.ui4;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import app.compose.MangledCalls;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.List;

public final class SectionContent implements Function2 {
    public final boolean visible;
    public final List items;
    public final String label;
    public final Context context;
    public final NavController sheet;

    public SectionContent(boolean visible, List items, String label, Context context, NavController sheet) {
        this.visible = visible;
        this.items = items;
        this.label = label;
        this.context = context;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The enter offset function is created on the first composition and reused afterwards.
            composer.startReplaceGroup(1849434622);
            Object lambda = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (lambda == empty) {
                lambda = new SlideOffsetProvider(3);
                composer.updateRememberedValue(lambda);
            }
            Function1 function = (Function1) lambda;
            composer.endReplaceGroup();
            EnterTransition transition = ((EnterTransition) MangledCalls.call(EnterExitTransitionKt.class, "slideInVertically$default", null, function, 1, null)).plus((EnterTransition) MangledCalls.call(EnterExitTransitionKt.class, "fadeIn$default", null, 0.0f, 3, null));
            composer.startReplaceGroup(1849434622);
            Object launcher = composer.rememberedValue();
            if (launcher == empty) {
                // The exit transition gets its own SlideOffsetProvider instance from a second
                // remembered slot, built with the same argument as the enter one.
                launcher = new SlideOffsetProvider(3);
                composer.updateRememberedValue(launcher);
            }
            Function1 matcher = (Function1) launcher;
            composer.endReplaceGroup();
            // Slide and fade keep their default animation specs, and the fade keeps its default
            // alpha.
            ExitTransition animation = ((ExitTransition) MangledCalls.call(EnterExitTransitionKt.class, "slideOutVertically$default", null, matcher, 1, null)).plus((ExitTransition) MangledCalls.call(EnterExitTransitionKt.class, "fadeOut$default", null, 0.0f, 3, null));
            List items = this.items;
            Context context = this.context;
            NavController sheet = this.sheet;
            String label = this.label;
            // Remembered under a fixed key, so the same slot lambda is updated rather than
            // recreated when its captured fields change.
            Function3 slot = (Function3) ComposableLambdaKt.rememberComposableLambda(1008097962, true, new ScreenContentBuilder(items, label, context, sheet), composer, 54);
            // Changing visible animates the bar in or out rather than removing it at once; the
            // content stays composed until the exit transition ends.
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, transition, animation, null, slot, composer, 200064, 18);
        }
        return Unit.INSTANCE;
    }
}
