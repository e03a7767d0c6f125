/*
 * A Compose theme function with its composer and change flags passed by hand. ContentScaffold
 * opens a restart group, then either skips or builds a colour scheme and calls MaterialTheme with
 * the content. Finally it registers Restart, so that Compose can run it again with the same
 * arguments when state it read changes.
 */
package scaffold;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.compose.MangledCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's theme composable: wraps the content in MaterialTheme with the light or dark colour
 * scheme, which provides the colours and typography the screens read.
 */
public final class ScaffoldKt {
    private ScaffoldKt() {
    }

    public static void ContentScaffold(boolean darkTheme, boolean dynamicColor, Function2 content, Composer composer, int changed) {
        // The group key ties this call's slot data to this function, so it must stay the same
        // across recompositions.
        composer = composer.startRestartGroup(-1803467512);
        // When the flags show that no argument changed and the composer allows skipping, the
        // earlier output is kept and the body is not run.
        if ((changed & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // No dynamic (wallpaper) colours: the app keeps its own scheme whatever the flag.
            ColorScheme colorScheme = darkTheme
                    ? (ColorScheme) MangledCalls.call(ColorSchemeKt.class, "darkColorScheme-C-Xl9yA$default", new Object[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null})
                    : (ColorScheme) MangledCalls.call(ColorSchemeKt.class, "lightColorScheme-C-Xl9yA$default", new Object[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null});
            // MaterialTheme gets only the scheme. The two nulls are its shapes and typography,
            // which it fills in itself, and the shifted flags pass on what the caller reported
            // about content.
            MaterialThemeKt.MaterialTheme(colorScheme, null, null, content, composer, (changed << 3) & 0x1c00, 6);
        }
        // endRestartGroup gives null when nothing in the group can trigger a recomposition, and
        // then no restart is registered.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new Restart(darkTheme, dynamicColor, content, changed));
        }
    }

    /**
     * The re-entry point Compose calls with a new composer; its second argument is ignored.
     */
    static final class Restart implements Function2 {
        final boolean darkTheme;
        final boolean dynamicColor;
        final Function2 content;
        final int changed;

        Restart(boolean darkTheme, boolean dynamicColor, Function2 content, int changed) {
            this.darkTheme = darkTheme;
            this.dynamicColor = dynamicColor;
            this.content = content;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            // Each rerun uses the captured arguments, never newer ones; new values arrive only
            // through a fresh call from the parent.
            ContentScaffold(darkTheme, dynamicColor, content, (Composer) composer, changed | 1);
            return Unit.INSTANCE;
        }
    }
}
