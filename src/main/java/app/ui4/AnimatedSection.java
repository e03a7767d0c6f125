/*
 * Builds the animated top bar of the screen by wrapping VisibilityContent in AnimatedVisibility,
 * shown while visible is true. Entering combines a vertical slide, whose offset comes from
 * SlideOffsetProvider(0), with a fade-in. Leaving combines a slide offset from
 * SlideOffsetProvider(1) with a fade-out. Every other field passes straight through to
 * VisibilityContent, which builds the bar itself. ScreenScaffold creates this as the scaffold's
 * top bar slot.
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
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;


import android.content.Context;

import java.util.List;

public final class AnimatedSection implements Function2 {
    public final boolean visible;
    public final List items;
    public final String label;
    public final CoroutineScope action;
    public final DrawerState state;
    public final Context context;
    public final MutableState slotOne;
    public final MutableState slotTwo;
    public final MutableState slotThree;

    public AnimatedSection(boolean visible, List items, String label, CoroutineScope action, DrawerState state, Context context, MutableState slotOne, MutableState slotTwo, MutableState slotThree) {
        this.visible = visible;
        this.items = items;
        this.label = label;
        this.action = action;
        this.state = state;
        this.context = context;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each offset function is remembered with no keys, so it is built on the first
            // composition and reused afterwards. The two groups share one key but always run in
            // the same order, which keeps their slots apart.
            composer.startReplaceGroup(1849434622);
            Object lambda = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (lambda == empty) {
                lambda = new SlideOffsetProvider(0);
                composer.updateRememberedValue(lambda);
            }
            Function1 function = (Function1) lambda;
            composer.endReplaceGroup();
            // The slide keeps its default animation spec, and the fade keeps its default spec and
            // starting alpha; only the offset function is supplied.
            EnterTransition transition = ((EnterTransition) MangledCalls.call(EnterExitTransitionKt.class, "slideInVertically$default", null, function, 1, null)).plus((EnterTransition) MangledCalls.call(EnterExitTransitionKt.class, "fadeIn$default", null, 0.0f, 3, null));
            composer.startReplaceGroup(1849434622);
            Object launcher = composer.rememberedValue();
            if (launcher == empty) {
                launcher = new SlideOffsetProvider(1);
                composer.updateRememberedValue(launcher);
            }
            Function1 matcher = (Function1) launcher;
            composer.endReplaceGroup();
            ExitTransition animation = ((ExitTransition) MangledCalls.call(EnterExitTransitionKt.class, "slideOutVertically$default", null, matcher, 1, null)).plus((ExitTransition) MangledCalls.call(EnterExitTransitionKt.class, "fadeOut$default", null, 0.0f, 3, null));
            List items = this.items;
            CoroutineScope action = this.action;
            DrawerState state = this.state;
            MutableState slotTwo = this.slotTwo;
            MutableState slotThree = this.slotThree;
            String label = this.label;
            Context context = this.context;
            MutableState slotOne = this.slotOne;
            // Remembered under a fixed key, so the same composable lambda instance is kept and its
            // captured values are updated on each recomposition.
            Function3 slot = (Function3) ComposableLambdaKt.rememberComposableLambda(-1138468503, true, new VisibilityContent(items, label, action, state, context, slotOne, slotTwo, slotThree), composer, 54);
            // Only visible decides whether the content is shown; changing it runs the enter or
            // exit transition instead of removing the content at once.
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, transition, animation, null, slot, composer, 200064, 18);
        }
        return Unit.INSTANCE;
    }
}
