/*
 * Assembles the whole screen as a full-size Material Scaffold, with AnimatedSection as the top
 * bar, SectionContent as the bottom bar and ScreenContent as the body. The same list, label,
 * context, drawer state and scope feed several of these, so they stay in step on each
 * recomposition. slotTwo and slotThree reach both the top bar and the body, where ScreenContent
 * uses slotThree as its dialog flag and slotTwo as the dialog text. flagOne and flagTwo become
 * ScreenContent's enabled and pressed.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.ui.Modifier;
import app.compose.MangledCalls;
import kotlin.Unit;


import android.content.Context;


import java.util.List;

public final class ScreenScaffold implements Function2 {
    public final boolean visible;
    public final List items;
    public final String label;
    public final CoroutineScope action;
    public final DrawerState state;
    public final Context context;
    public final MutableState slotOne;
    public final MutableState slotTwo;
    public final MutableState slotThree;
    public final boolean sheetOpen;
    public final NavController sheet;
    public final Function2 content;
    public final boolean flagOne;
    public final boolean flagTwo;

    public ScreenScaffold(boolean visible, List items, String label, CoroutineScope action, DrawerState state, Context context, MutableState slotOne, MutableState slotTwo, MutableState slotThree, boolean sheetOpen, NavController sheet, Function2 content, boolean flagOne, boolean flagTwo) {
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
        // Skips when no parameter changed and the composer allows it; otherwise it rebuilds the
        // three slot lambdas and the scaffold.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // Zero insets, so the scaffold adds no system bar padding to the body; the top bar
            // applies status bar padding itself.
            WindowInsets scroll = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
            List fadeIn = this.items;
            CoroutineScope fadeOut = this.action;
            DrawerState slide = this.state;
            MutableState fadeOpaque = this.slotTwo;
            MutableState fetchProgress = this.slotThree;
            boolean flag = this.visible;
            String parallax = this.label;
            Context scrollParallax = this.context;
            MutableState extraParallax = this.slotOne;
            // Each slot lambda is remembered under its own fixed key, so recomposition updates the
            // captured values in place instead of replacing the lambda.
            Function2 s = (Function2) ComposableLambdaKt.rememberComposableLambda(-1325923183, true, new AnimatedSection(flag, fadeIn, parallax, fadeOut, slide, scrollParallax, extraParallax, fadeOpaque, fetchProgress), composer, 54);
            Context sectionContext = this.context;
            NavController child = this.sheet;
            boolean open = this.sheetOpen;
            String sectionLabel = this.label;
            // The bottom bar's visibility comes from sheetOpen, independent of visible, which
            // controls only the top bar.
            Function2 sh = (Function2) ComposableLambdaKt.rememberComposableLambda(820643282, true, new SectionContent(open, fadeIn, sectionLabel, sectionContext, child), composer, 54);
            Function2 content = this.content;
            MutableState callback = this.slotThree;
            MutableState textState = this.slotTwo;
            boolean state2 = this.flagOne;
            boolean enabled = this.flagTwo;
            // Passed in order: modifier, top bar, bottom bar, default snackbar host, floating
            // button, position and colors, then the zero insets and the body.
            MangledCalls.call(ScaffoldKt.class, "Scaffold-TvnljyQ", fillMax, s, sh, null, null, 0, 0L, 0L, scroll, ComposableLambdaKt.rememberComposableLambda(1595639580, true, new ScreenContent(content, slide, state2, enabled, fadeOut, callback, textState), composer, 54), composer,
                    805306806, 248);
        }
        return Unit.INSTANCE;
    }
}
