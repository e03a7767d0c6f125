package app.ui4;

import androidx.compose.foundation.layout.FillElement;

import app.chapters.ActionLambda;
import app.helpers.AppScaffoldKt;
import auth.SessionStore;
import base.Unit;
import com.brinetix.easyhefz.MainActivity;
import functions.Function2;
import functions.HintCallback;
import lambdas.ComposableLambdaKt;
import material.AppColors;
import material.LocalAppColors;
import material.SurfaceKt;
import navigation.NavController;
import platform.CompositionLocals;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerValues;
import runtime.ProvidedValue;
import runtime.SnapshotMutableState;
import scaffold.ScaffoldKt;
import units.LayoutDirection;

/**
 * Nested main screen layers chosen by variant; the default builds variant 2, 2 builds 1, 1 builds
 * 0.
 */
public final class MainScreenContent implements Function2 {
    public final int variant;
    public final MainActivity $activity;
    public final boolean $isLoggedIn;
    public final SessionStore $navigator;

    public MainScreenContent(MainActivity mainActivity, boolean z, SessionStore sessionStore, int i) {
        this.variant = i;
        this.$activity = mainActivity;
        this.$isLoggedIn = z;
        this.$navigator = sessionStore;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MainActivity mainActivity = this.$activity;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    composer.startReplaceGroup(429324930);
                    composer.startReplaceGroup(1849434622);
                    Object rememberedValue = composer.rememberedValue();
                    Object obj3 = ComposerValues.Empty;
                    // Remembered once per composition position, so the setup flag survives
                    // recomposition but not leaving composition.
                    if (rememberedValue == obj3) {
                        rememberedValue = new NavHostState();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    NavHostState navHostState = (NavHostState) rememberedValue;
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(false);
                    // Reads these activity states during composition so that changing them
                    // recomposes the scaffold.
                    NavController controller = (NavController) mainActivity.navController.getValue();
                    String title = (String) ((SnapshotMutableState) mainActivity.getCurrentRoute()).getValue();
                    boolean booleanValue = ((Boolean) mainActivity.isSplashVisible.getValue()).booleanValue();
                    boolean booleanValue2 = ((Boolean) mainActivity.isContentVisible.getValue()).booleanValue();
                    composer.startReplaceGroup(-1633490746);
                    SessionStore sessionStore = this.$navigator;
                    boolean changed = composer.changedInstance(sessionStore) | composer.changedInstance(mainActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    // Rebuilds the click action when the session store or activity instance
                    // changes.
                    if (changed || rememberedValue2 == obj3) {
                        rememberedValue2 = new ActionLambda(4, sessionStore, mainActivity);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup(false);
                    // Flag 196608 marks the content lambda as stable for the scaffold.
                    AppScaffoldKt.AppScaffold(controller, title, booleanValue, booleanValue2, (HintCallback) rememberedValue2, ComposableLambdaKt.composableLambda(983998374, new MainContent(mainActivity, navHostState, this.$isLoggedIn), composer), composer, 196608);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.skipping()) {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    long j = ((AppColors) composer2.consume(LocalAppColors.current)).accentColor;
                    // Fills the screen with the theme accent color as background behind the
                    // scaffold.
                    SurfaceKt.Surface(fillMaxSize, null, j, 0L, 0.0f, ComposableLambdaKt.composableLambda(-1247475764, new MainScreenContent(mainActivity, this.$isLoggedIn, this.$navigator, 0), composer2), composer2, 12582918, 122);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.skipping()) {
                    // Both boolean flags are passed false to the content scaffold.
                    ScaffoldKt.ContentScaffold(false, false, ComposableLambdaKt.composableLambda(577720711, new MainScreenContent(mainActivity, this.$isLoggedIn, this.$navigator, 1), composer3), composer3, 384);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.skipping()) {
                    // Forces left to right layout for the whole tree below, so positions do not
                    // mirror in right to left locales.
                    ProvidedValue providedValue = CompositionLocals.LocalLayoutDirection.provides(LayoutDirection.Ltr);
                    ComposablesKt.CompositionLocalProvider(providedValue, ComposableLambdaKt.composableLambda(1041066142, new MainScreenContent(mainActivity, this.$isLoggedIn, this.$navigator, 2), composer4), composer4, 56);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
