package app.ui4;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import S.Q_2;

import android.content.Context;

import java.util.List;

/**
 * Wraps the visibility block in enter and exit animations driven by the visible flag.
 */
public final class AnimatedSection implements a7.Function2 {
    public final boolean visible;
    public final List items;
    public final String label;
    public final CoroutineScope action;
    public final T_2 state;
    public final Context context;
    public final W_2 slotOne;
    public final W_2 slotTwo;
    public final W_2 slotThree;

    public AnimatedSection(boolean visible, List items, String label, CoroutineScope action, T_2 state, Context context, W_2 slotOne, W_2 slotTwo, W_2 slotThree) {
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
            // Each transition function is remembered so that the animation spec keeps the same
            // instance across recompositions.
            composer.startReplaceGroup(1849434622);
            Object lambda = composer.rememberedValue();
            Q_2 empty = Composer.Companion.getEmpty();
            if (lambda == empty) {
                lambda = new SlideOffsetProvider(0);
                composer.updateRememberedValue(lambda);
            }
            a7.Function1 function = (a7.Function1) lambda;
            composer.endReplaceGroup();
            // Enter transition combines the remembered slide with the default fade.
            y.H_2 transition = y.C_2.c(function).a(y.C_2.a(null, 3));
            composer.startReplaceGroup(1849434622);
            Object launcher = composer.rememberedValue();
            if (launcher == empty) {
                launcher = new SlideOffsetProvider(1);
                composer.updateRememberedValue(launcher);
            }
            a7.Function1 matcher = (a7.Function1) launcher;
            composer.endReplaceGroup();
            // Exit transition combines the second slide with the default fade out.
            y.I_2 animation = y.C_2.d(matcher).a(y.C_2.b(null, 3));
            List items = this.items;
            CoroutineScope action = this.action;
            T_2 state = this.state;
            W_2 slotTwo = this.slotTwo;
            W_2 slotThree = this.slotThree;
            String label = this.label;
            Context context = this.context;
            W_2 slotOne = this.slotOne;
            Function2 slot = (Function2) ComposableLambdaKt.rememberComposableLambda(-1138468503, true, new VisibilityContent(items, label, action, state, context, slotOne, slotTwo, slotThree), composer, 54);
            androidx.compose.animation.a_2.b(visible, null, transition, animation, null, slot, composer, 200064);
        }
        return N6.Unit.a;
    }
}
