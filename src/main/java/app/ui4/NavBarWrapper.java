/*
 * Restart lambda that calls MainMenuScreen again with the navigation controller, title, visibility
 * flags, click callback and content it captured.
 */
package app.ui4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.helpers.SettingsUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

public final class NavBarWrapper implements Function2 {
    public final Function2 $content;
    public final NavController $controller;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final String $title;
    public final boolean $visible;

    /**
     * The last int argument is ignored; only the six captured values are kept.
     */
    public NavBarWrapper(NavController navController, String str, boolean z, boolean z2, Function0 hintCallback, Function2 composableLambda, int i) {
        this.$controller = navController;
        this.$title = str;
        this.$enabled = z;
        this.$visible = z2;
        this.$onClick = hintCallback;
        this.$content = composableLambda;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The fixed flag value goes through updateChangedFlags before reaching MainMenuScreen, so
        // every call passes the same flags whatever the caller sent.
        int i = RecomposeScopeImplKt.updateChangedFlags(196609);
        SettingsUiKt.MainMenuScreen(this.$controller, this.$title, this.$enabled, this.$visible, this.$onClick, this.$content, composer, i);
        return Unit.INSTANCE;
    }
}
