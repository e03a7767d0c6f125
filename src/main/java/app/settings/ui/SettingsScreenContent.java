package app.settings.ui;

import androidx.compose.foundation.layout.SizeKt;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.SharedPreferences;


import kotlin.jvm.internal.Intrinsics;

import collections.Callback4;
import collections.CollectionsKt;

import com.brinetix.easyhefz.drawer.settings.SettingsFragment;

import core.DayStage;
import kotlin.Unit;

import coroutines.CoroutineScope;

import foundation.ScrollState;
import foundation.ScrollStateFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import layout.Alignment;
import layout.AlignmentCompanion;
import layout.BoxMeasurePolicy;
import layout.MeasurePolicy;

import material.AppColors;
import material.DividerKt;
import material.LocalColors;
import material.LocalTypography;
import material.TextKt;
import material.Typography;

import modifier.AlignmentPresets;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierKt;

import app.ui4.ViewIdTargetAction;

import node.ComposeUiNode;
import node.CompositeKeyHashSetter;
import node.NodeConstructor;
import node.UiNodeSetters;

import aistudio.view.DependencyProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.IntState;
import androidx.compose.runtime.MutableState;

import saveable.SaveableKt;

import app.helpers.SettingsUiKt;
import screens.Saver;

import styles.TextStyle;

import updaters.ComposerUpdaters;

/**
 * Two composable bodies share this class: case 0 shows the font preference screen and any other id
 * draws the drawer menu.
 */
public final class SettingsScreenContent implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;

    public SettingsScreenContent(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
    }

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
                    // The preferences object must be present before building any callbacks from
                    // it.
                    Intrinsics.checkNotNull(sharedPreferences);
                    composer.startReplaceGroup(5004770);
                    SettingsFragment fragment = (SettingsFragment) this.f$1;
                    // The dismiss callback is rebuilt only when the fragment instance changes;
                    // otherwise the remembered one is reused.
                    boolean fragmentChanged = composer.changed(fragment);
                    Object objRememberedValue = composer.rememberedValue();
                    if (fragmentChanged || objRememberedValue == EmptyMarker.INSTANCE) {
                        objRememberedValue = new DependencyProvider(7, fragment);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 hintCallback = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(5004770);
                    Object objRememberedValue2 = composer.rememberedValue();
                    // These two callbacks capture state holders that never change, so they are
                    // created once on first composition.
                    if (objRememberedValue2 == EmptyMarker.INSTANCE) {
                        objRememberedValue2 = new Callback4(3, (IntState) this.f$2);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 function1 = (Function1) objRememberedValue2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(5004770);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (objRememberedValue3 == EmptyMarker.INSTANCE) {
                        objRememberedValue3 = new Callback4(4, (MutableState) this.f$3);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function1 function12 = (Function1) objRememberedValue3;
                    composer.endReplaceGroup();
                    // Each remembered value sits in its own replace group so their slots cannot
                    // shift into each other's positions.
                    SettingsUiKt.SettingsScreen(sharedPreferences, hintCallback, function1, function12, composer, 3456);
                }
                break;
            default:
                Composer composer2 = (Composer) composerRaw;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.Companion;
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Object[] inputs = new Object[0];
                    Saver saver = ScrollState.SAVER;
                    // The remember key is the constant initial scroll position 0, so the factory
                    // is created once.
                    boolean initialChanged = composer2.changed(0);
                    Object objScrollStateFactory = composer2.rememberedValue();
                    if (initialChanged || objScrollStateFactory == EmptyMarker.INSTANCE) {
                        objScrollStateFactory = new ScrollStateFactory(0, 2);
                        composer2.updateRememberedValue(objScrollStateFactory);
                    }
                    // Scroll position is saved with the state saver, so it survives configuration
                    // changes and process recreation.
                    ScrollState scrollStateRememberScrollState = (ScrollState) SaveableKt.rememberSaveable(inputs, saver, (Function0) objScrollStateFactory, composer2, 0, 4);
                    Modifier modifierC = ModifierKt.composed(fillElement, new androidx.compose.foundation.b_2(1, scrollStateRememberScrollState));
                    // The same 16 is used as box padding and as the title's bottom spacing.
                    float padding = 16;
                    Modifier modifierE = androidx.compose.foundation.layout.b_2.e(modifierC, padding);
                    Alignment alignment = AlignmentCompanion.Center;
                    MeasurePolicy measurePolicyRememberMeasurePolicy = BoxMeasurePolicy.rememberMeasurePolicy(AlignmentPresets.TopStart, composer2, 0);
                    int i = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ModifierKt.materialize(composer2, modifierE);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor nodeConstructor = UiNodeSetters.Constructor;
                    composer2.startNode();
                    // On first composition a new layout node is created; on recomposition the
                    // existing one is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    RecomposeScopeImplKt.updateNode(composer2, UiNodeSetters.SetMeasurePolicy, measurePolicyRememberMeasurePolicy);
                    RecomposeScopeImplKt.updateNode(composer2, UiNodeSetters.SetCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap);
                    CompositeKeyHashSetter compositeKeyHashSetter = UiNodeSetters.SetCompositeKeyHash;
                    // The composite key hash is written only when inserting or when it differs
                    // from the remembered one, avoiding redundant node updates.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i))) {
                        ComposerUpdaters.updateIfChanged(i, composer2, i, compositeKeyHashSetter);
                    }
                    RecomposeScopeImplKt.updateNode(composer2, UiNodeSetters.SetModifier, modifierMaterialize);
                    TextStyle bodyText = ((Typography) composer2.consume(LocalTypography.Current)).bodyText;
                    TextKt.Text("FlashYad", androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, padding, 7), ((AppColors) composer2.consume(LocalColors.Current)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyText, composer2, 54, 0, 65528);
                    DividerKt.HorizontalDivider(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 0.0f, 8, 1), 0.0f, 0L, composer2, 6, 6);
                    // Each entry holds a label, a drawable id and the navigation route it opens;
                    // list order is the menu order.
                    Iterable iterableListOf = CollectionsKt.listOf(new DayStage[]{new DayStage("خانه", 2131230983, "home_menu"), new DayStage("پروفایل", 2131231128, "profileFragment"), new DayStage("بک آپ", 2131230871, "backupFragment"), new DayStage("خرید اشتراک هوش مصنوعی", 2131231169, "purchaseSubscriptionFragment"), new DayStage("فروشگاه فلش کارت", 2131231146, "storeFragment"), new DayStage("تنظیمات", 2131231144, "settingsFragment"), new DayStage("درباره ما و پشتیبانی", 2131230840, "aboutUsFragment")});
                    composer2.startReplaceGroup(734423813);
                    for (DayStage dayStage : (Iterable<DayStage>) iterableListOf) {
                        String label = (String) dayStage.label;
                        int iconRes = ((Number) dayStage.iconRes).intValue();
                        String route = (String) dayStage.route;
                        composer2.startReplaceGroup(-1224400529);
                        // The click action is rebuilt when the selected route, this item's route,
                        // context, scope or close callback changes.
                        boolean anyChanged = composer2.changed((String) this.f$0) | composer2.changed(route) | composer2.changed((Context) this.f$1) | composer2.changed((CoroutineScope) this.f$2) | composer2.changed((Function0) this.f$3);
                        Object objRememberedValue4 = composer2.rememberedValue();
                        if (anyChanged || objRememberedValue4 == EmptyMarker.INSTANCE) {
                            objRememberedValue4 = new ViewIdTargetAction((String) this.f$0, route, (Context) this.f$1, (CoroutineScope) this.f$2, (Function0) this.f$3);
                            composer2.updateRememberedValue(objRememberedValue4);
                        }
                        Function0 hintCallback2 = (Function0) objRememberedValue4;
                        composer2.endReplaceGroup();
                        // The current route is passed so the item can mark itself as selected.
                        SettingsUiKt.MenuItem(label, iconRes, route, (String) this.f$0, hintCallback2, composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    // Closes the box node opened by startNode above; the earlier call closes the
                    // replace group around the loop.
                    composer2.endNode();
                }
                break;
        }
        return unit;
    }
}
