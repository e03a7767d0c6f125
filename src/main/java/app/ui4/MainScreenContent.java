/*
 * Builds the main screen as four nested composable layers picked by variant. The last variant
 * forces left-to-right layout and composes variant 2, which wraps variant 1 in ContentScaffold.
 * Variant 1 fills a background-colored Surface with variant 0, which finally calls MainMenuScreen
 * with navigation state read from the activity. The inner layers are built as fresh instances with
 * the same activity, login flag and SessionStore, so these three values reach the innermost layer
 * unchanged.
 */
package app.ui4;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.navigation.NavController;

import app.chapters.ActionLambda;
import app.compose.MangledCalls;
import app.helpers.SettingsUiKt;
import scaffold.ScaffoldKt;
import auth.SessionStore;
import com.brinetix.easyhefz.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {
    /**
     * Selects the nesting level: 0 is innermost, and 2 and above wrap the next lower level,
     * stopping at 0.
     */
    public final int variant;
    public final MainActivity $activity;
    public final boolean $isLoggedIn;
    /**
     * Passed only to the menu action built in variant 0; the outer variants just hand it inward.
     */
    public final SessionStore $navigator;

    public MainScreenContent(MainActivity mainActivity, boolean z, SessionStore sessionStore, int i) {
        this.variant = i;
        this.$activity = mainActivity;
        this.$isLoggedIn = z;
        this.$navigator = sessionStore;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MainActivity mainActivity = this.$activity;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The two low bits hold the caller's change flags; a value of 2 together with a
                // skipping composer means nothing changed, so the whole layer is skipped.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(429324930);
                    composer.startReplaceGroup(1849434622);
                    Object rememberedValue = composer.rememberedValue();
                    Object obj3 = Composer.Companion.getEmpty();
                    // NavHostState has no inputs, so it is created only on first composition and
                    // the same object is kept across recompositions. That lets its initialized
                    // flag keep navigation from being set up twice.
                    if (rememberedValue == obj3) {
                        rememberedValue = new NavHostState();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    NavHostState navHostState = (NavHostState) rememberedValue;
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    // These reads take the current values from the activity, so changes to the
                    // route, splash or content flags reach MainMenuScreen on the next composition.
                    NavController controller = (NavController) mainActivity.navController.getValue();
                    String title = (String) ((MutableState) mainActivity.getCurrentRoute()).getValue();
                    boolean booleanValue = ((Boolean) mainActivity.isSplashVisible.getValue()).booleanValue();
                    boolean booleanValue2 = ((Boolean) mainActivity.isContentVisible.getValue()).booleanValue();
                    composer.startReplaceGroup(-1633490746);
                    SessionStore sessionStore = this.$navigator;
                    // The action is rebuilt when the SessionStore or activity instance changes, so
                    // it never keeps a reference to a replaced one.
                    boolean changed = composer.changedInstance(sessionStore) | composer.changedInstance(mainActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == obj3) {
                        rememberedValue2 = new ActionLambda(4, sessionStore, mainActivity);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    // MainContent is the scaffold body, given the remembered NavHostState so the
                    // AndroidView's factory and this layer share one setup flag.
                    SettingsUiKt.MainMenuScreen(controller, title, booleanValue, booleanValue2, (Function0) rememberedValue2, (Function2) ComposableLambdaKt.rememberComposableLambda(983998374, true, new MainContent(mainActivity, navHostState, this.$isLoggedIn), composer, 54), composer, 196608);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // The background color is read from the theme's color scheme, so the full-size
                    // Surface follows theme changes.
                    long j = (Long) MangledCalls.callOn(composer2.consume(ColorSchemeKt.getLocalColorScheme()), "getBackground-0d7_KjU");
                    MangledCalls.call(SurfaceKt.class, "Surface-T9BRK9s", fillMaxSize, null, j, 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1247475764, true, new MainScreenContent(mainActivity, this.$isLoggedIn, this.$navigator, 0), composer2, 54), composer2, 12582918, 122);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The inner layer is passed as the scaffold's content lambda, remembered under
                    // a fixed key so its identity stays stable.
                    ScaffoldKt.ContentScaffold(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(577720711, true, new MainScreenContent(mainActivity, this.$isLoggedIn, this.$navigator, 1), composer3, 54), composer3, 384);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Forces left-to-right layout for everything below this layer, whatever the
                    // device's locale direction is.
                    ProvidedValue providedValue = CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Ltr);
                    CompositionLocalKt.CompositionLocalProvider(providedValue, (Function2) ComposableLambdaKt.rememberComposableLambda(1041066142, true, new MainScreenContent(mainActivity, this.$isLoggedIn, this.$navigator, 2), composer4, 54), composer4, 56);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
