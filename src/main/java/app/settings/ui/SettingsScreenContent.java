/*
 * Composable body with two branches chosen by $r8$classId. Id 0 reads shared preferences, a
 * fragment and two states from its fields, remembers three callbacks built from them and hands
 * them to the settings screen. Any other id draws the navigation drawer: a scrollable, padded box
 * with a title, a divider and a fixed list of eight menu items, each with a remembered click
 * action built from the current route, context, navigator, close callback and logout action.
 */
package app.settings.ui;

import com.brinetix.easyhefz.R;
import app.compose.MangledCalls;
import androidx.compose.foundation.layout.SizeKt;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.SharedPreferences;


import kotlin.jvm.internal.Intrinsics;

import app.callback.Callback4;
import kotlin.collections.CollectionsKt;

import com.brinetix.easyhefz.drawer.settings.SettingsFragment;

import kotlin.Triple;
import kotlin.Unit;

import androidx.navigation.NavController;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import app.ui4.ViewIdTargetAction;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Updater;

import aistudio.view.DependencyProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import app.helpers.SettingsUiKt;
import androidx.compose.runtime.saveable.Saver;

import androidx.compose.ui.text.TextStyle;


public final class SettingsScreenContent implements Function2 {
    /**
     * Selects the branch; the drawer branch runs for every id but 0.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;

    /**
     * For id 0 the fields hold preferences, fragment, float state and state; for the drawer
     * branch, current route, context, navigator and close callback.
     */
    public SettingsScreenContent(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
    }

    /** The drawer menu (id 1) with the logout action its logout entry runs. */
    public SettingsScreenContent(Object summary, Object context, Object navController, Object onClose, Function0 onLogout) {
        // Delegates with id 1, then stores the logout action, which the general constructor leaves
        // null.
        this(summary, context, navController, onClose, 1);
        this.onLogout = onLogout;
    }

    /**
     * Passed to each menu item's click action in the drawer branch; null when the general
     * constructor was used.
     */
    public Function0 onLogout;

    @Override
    public final Object invoke(Object composerRaw, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SharedPreferences sharedPreferences = (SharedPreferences) this.f$0;
                    // Throws if the preferences are null, before any group is opened.
                    Intrinsics.checkNotNull(sharedPreferences);
                    // Each remembered value sits in its own replace group, opened and closed in a
                    // fixed order, so the composer finds the same slot on every recomposition.
                    composer.startReplaceGroup(5004770);
                    SettingsFragment fragment = (SettingsFragment) this.f$1;
                    boolean fragmentChanged = composer.changed(fragment);
                    Object objRememberedValue = composer.rememberedValue();
                    // The no-argument callback built from the fragment is rebuilt whenever a
                    // different fragment arrives.
                    if (fragmentChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new DependencyProvider(7, fragment);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 hintCallback = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(5004770);
                    Object objRememberedValue2 = composer.rememberedValue();
                    // These two listeners are built only when the slot is empty, on the first
                    // composition, and kept afterwards, holding the float state and state seen on
                    // that first pass.
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new Callback4(3, (MutableFloatState) this.f$2);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 function1 = (Function1) objRememberedValue2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(5004770);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new Callback4(4, (MutableState) this.f$3);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function1 function12 = (Function1) objRememberedValue3;
                    composer.endReplaceGroup();
                    SettingsUiKt.SettingsScreen(sharedPreferences, hintCallback, function1, function12, composer, 3456);
                }
                break;
            default:
                Composer composer2 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier modifierCompanion = Modifier.Companion;
                    // The box fills the screen, scrolls vertically with a saved position, and has
                    // 16 of padding on every side, applied after the scroll modifier.
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Object[] inputs = new Object[0];
                    Saver saver = ScrollState.Companion.getSaver();
                    boolean initialChanged = composer2.changed(0);
                    Object objScrollStateFactory = composer2.rememberedValue();
                    if (initialChanged || objScrollStateFactory == Composer.Companion.getEmpty()) {
                        objScrollStateFactory = (Function0) () -> new ScrollState(0);
                        composer2.updateRememberedValue(objScrollStateFactory);
                    }
                    // rememberSaveable restores the scroll offset after recreation through the
                    // ScrollState saver; the factory starts a fresh state at 0.
                    ScrollState scrollStateRememberScrollState = RememberSaveableKt.<ScrollState>rememberSaveable(inputs, saver, (String) null, (Function0<ScrollState>) objScrollStateFactory, composer2, 0, 4);
                    Modifier modifierC = (Modifier) MangledCalls.call(ScrollKt.class, "verticalScroll$default", fillElement, scrollStateRememberScrollState, false, null, false, 14, null);
                    float padding = 16;
                    Modifier modifierE = (Modifier) MangledCalls.call(PaddingKt.class, "padding-3ABfNKs", modifierC, padding);
                    Alignment alignment = Alignment.Companion.getCenter();
                    // Box measure policy aligning children to the top start without propagating
                    // min constraints.
                    MeasurePolicy measurePolicyRememberMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int i = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer2, modifierE);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // Starts the box's layout node, created when inserting and reused otherwise;
                    // the endNode at the end of this branch must close it.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    // Pushes the measure policy, composition locals, key hash and modifier into
                    // the node.
                    MangledCalls.call(Updater.class, "set-impl", composer2, measurePolicyRememberMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    MangledCalls.call(Updater.class, "set-impl", composer2, compositionLocalMapCurrentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, so unchanged recompositions skip the setter.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i))) {
                        composer2.updateRememberedValue(Integer.valueOf(i)); composer2.apply(Integer.valueOf(i), compositeKeyHashSetter);
                    }
                    MangledCalls.call(Updater.class, "set-impl", composer2, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
                    TextStyle bodyText = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                    // Title text in the body large style and on-surface color, with 16 of bottom
                    // padding.
                    MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", "FlashYad", MangledCalls.call(PaddingKt.class, "padding-qDBjuR0$default", modifierCompanion, 0.0f, 0.0f, 0.0f, padding, 7, null), MangledCalls.callOn(composer2.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurface-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyText, composer2, 54, 0, 65528);
                    // A horizontal divider with 8 of vertical padding.
                    MangledCalls.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", MangledCalls.call(PaddingKt.class, "padding-VpY3zN4$default", modifierCompanion, 0.0f, 8f, 1, null), 0.0f, 0L, composer2, 6, 6);
                    // Eight entries of label, drawable resource and route, the last one with route
                    // logout.
                    Iterable iterableListOf = CollectionsKt.listOf(new Triple[]{new Triple("خانه", 2131230983, "home_menu"), new Triple("پروفایل", 2131231128, "profileFragment"), new Triple("بک آپ", 2131230871, "backupFragment"), new Triple("خرید اشتراک هوش مصنوعی", 2131231169, "purchaseSubscriptionFragment"), new Triple("فروشگاه فلش کارت", 2131231146, "storeFragment"), new Triple("تنظیمات", 2131231144, "settingsFragment"), new Triple("درباره ما و پشتیبانی", 2131230840, "aboutUsFragment"), new Triple("خروج", R.drawable.ic_menu_logout, "logout")});
                    composer2.startReplaceGroup(734423813);
                    for (Triple dayStage : (Iterable<Triple>) iterableListOf) {
                        String label = (String) dayStage.getFirst();
                        int iconRes = ((Number) dayStage.getSecond()).intValue();
                        String route = (String) dayStage.getThird();
                        // Each entry's action lives in its own group in loop order; since the
                        // entry's route is among the keys, a reordered list rebuilds the affected
                        // actions.
                        composer2.startReplaceGroup(-1224400529);
                        // A non-short-circuit or keeps all five changed calls running, so the
                        // recorded slots stay aligned.
                        boolean anyChanged = composer2.changed((String) this.f$0) | composer2.changed(route) | composer2.changed((Context) this.f$1) | composer2.changed((NavController) this.f$2) | composer2.changed((Function0) this.f$3);
                        Object objRememberedValue4 = composer2.rememberedValue();
                        if (anyChanged || objRememberedValue4 == Composer.Companion.getEmpty()) {
                            // The action gets the current route, this entry's route, context,
                            // navigator, close callback and logout action.
                            objRememberedValue4 = new ViewIdTargetAction((String) this.f$0, route, (Context) this.f$1, (NavController) this.f$2, (Function0) this.f$3, this.onLogout);
                            composer2.updateRememberedValue(objRememberedValue4);
                        }
                        Function0 hintCallback2 = (Function0) objRememberedValue4;
                        composer2.endReplaceGroup();
                        // MenuItem also receives the current route from f$0 alongside this entry's
                        // route.
                        SettingsUiKt.MenuItem(label, iconRes, route, (String) this.f$0, hintCallback2, composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    composer2.endNode();
                }
                break;
        }
        return unit;
    }
}
