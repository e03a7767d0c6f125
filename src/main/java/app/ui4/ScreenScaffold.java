package app.ui4;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import P.B0_2;


import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

/**
 * Builds the scaffold with the animated top bar, the sheet section and the main content.
 */
public final class ScreenScaffold implements a7.Function2 {
    public final boolean visible;
    public final List items;
    public final String label;
    public final CoroutineScope action;
    public final T_2 state;
    public final Context context;
    public final W_2 slotOne;
    public final W_2 slotTwo;
    public final W_2 slotThree;
    public final boolean sheetOpen;
    public final NavController sheet;
    public final Function2 content;
    public final boolean flagOne;
    public final boolean flagTwo;

    public ScreenScaffold(boolean visible, List items, String label, CoroutineScope action, T_2 state, Context context, W_2 slotOne, W_2 slotTwo, W_2 slotThree, boolean sheetOpen, NavController sheet, Function2 content, boolean flagOne, boolean flagTwo) {
        this.visible = visible;
        this.items = items;
        this.label = label;
        this.action = action;
        this.state = state;
        this.context = context;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.sheetOpen = sheetOpen;
        this.sheet = sheet;
        this.content = content;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            D.v_2 scroll = new D.v_2();
            List fadeIn = this.items;
            CoroutineScope fadeOut = this.action;
            T_2 slide = this.state;
            W_2 fadeOpaque = this.slotTwo;
            W_2 fetchProgress = this.slotThree;
            boolean flag = this.visible;
            String parallax = this.label;
            Context scrollParallax = this.context;
            W_2 extraParallax = this.slotOne;
            // The top bar and sheet section get the same item list and label, so they show the
            // same title.
            Function2 s = (Function2) ComposableLambdaKt.rememberComposableLambda(-1325923183, true, new AnimatedSection(flag, fadeIn, parallax, fadeOut, slide, scrollParallax, extraParallax, fadeOpaque, fetchProgress), composer, 54);
            Context sectionContext = this.context;
            NavController child = this.sheet;
            boolean open = this.sheetOpen;
            String sectionLabel = this.label;
            Function2 sh = (Function2) ComposableLambdaKt.rememberComposableLambda(820643282, true, new SectionContent(open, fadeIn, sectionLabel, sectionContext, child), composer, 54);
            Function2 content = this.content;
            W_2 callback = this.slotThree;
            W_2 textState = this.slotTwo;
            boolean state2 = this.flagOne;
            boolean enabled = this.flagTwo;
            // Content receives the drawer state and both flags; the two observers are passed in
            // the order third slot, then second slot.
            B0_2.a(fillMax, s, sh, null, null, 0, 0L, 0L, scroll, (Function2) ComposableLambdaKt.rememberComposableLambda(1595639580, true, new ScreenContent(content, slide, state2, enabled, fadeOut, callback, textState), composer, 54), composer,
                    805306806, 248);
        }
        return N6.Unit.a;
    }
}
