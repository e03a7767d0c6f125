package app.ui4;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import S.Q_2;

import android.content.Context;

import java.util.List;

/**
 * Animated section for the sheet, shown while the visible flag is true.
 */
public final class SectionContent implements a7.Function2 {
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
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1849434622);
            Object lambda = composer.rememberedValue();
            Q_2 empty = Composer.Companion.getEmpty();
            if (lambda == empty) {
                lambda = new SlideOffsetProvider(3);
                composer.updateRememberedValue(lambda);
            }
            a7.Function1 function = (a7.Function1) lambda;
            composer.endReplaceGroup();
            y.H_2 transition = y.C_2.c(function).a(y.C_2.a(null, 3));
            composer.startReplaceGroup(1849434622);
            Object launcher = composer.rememberedValue();
            if (launcher == empty) {
                // Both enter and exit use the same provider kind, so they share the same offset
                // rule.
                launcher = new SlideOffsetProvider(3);
                composer.updateRememberedValue(launcher);
            }
            a7.Function1 matcher = (a7.Function1) launcher;
            composer.endReplaceGroup();
            y.I_2 animation = y.C_2.d(matcher).a(y.C_2.b(null, 3));
            List items = this.items;
            Context context = this.context;
            NavController sheet = this.sheet;
            String label = this.label;
            Function2 slot = (Function2) ComposableLambdaKt.rememberComposableLambda(1008097962, true, new ScreenContentBuilder(items, label, context, sheet), composer, 54);
            androidx.compose.animation.a_2.b(visible, null, transition, animation, null, slot, composer, 200064);
        }
        return N6.Unit.a;
    }
}
