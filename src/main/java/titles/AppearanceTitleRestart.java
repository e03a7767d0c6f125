/*
 * The restart callback Compose invokes with a new composer to run AppearanceTitle again. The
 * second argument is ignored; the stored flags are reused with their lowest bit set, after passing
 * through updateChangedFlags.
 */
package titles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.helpers.SettingsUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the settings screen's "appearance" heading with the caller's changed bits. */
public final class AppearanceTitleRestart implements Function2 {
    public final int changed;

    public AppearanceTitleRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        SettingsUiKt.AppearanceTitle(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
