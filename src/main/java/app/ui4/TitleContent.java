/*
 * Three composables chosen by kind, each reading first and second with a different meaning. Kind 0
 * is the top bar title: a column with a small fixed label and an animated title picked from a list
 * of BottomNavItem by matching the current route. Kind 1 is the navigation icon button, whose
 * click runs a ScopeLauncher built from a coroutine scope and the drawer state. Any other kind is
 * an alert dialog whose dismiss and confirm act on one MutableState and whose text comes from a
 * second. VisibilityContent builds kinds 0 and 1, and ScreenContent builds kind 2.
 */
package app.ui4;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.jvm.internal.Intrinsics;
import app.compose.MangledCalls;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;


import app.settings.ui.BooleanSetterAction;

import java.util.Iterator;
import java.util.List;

public final class TitleContent implements Function2 {
    public final int kind;
    /**
     * Holds the item list, the coroutine scope or the dialog flag state, depending on kind.
     */
    public final Object first;
    /**
     * Holds the current route string, the drawer state or the dialog text state, depending on
     * kind.
     */
    public final Object second;

    public TitleContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Empty marks a remembered slot that has never been written, and every branch below tests
        // against it.
        Object empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Unlike the other kinds, the composing path is the if branch, and the skip
                    // falls through below it.
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                        Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                        Modifier scope = Modifier.Companion;
                        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                        // A column whose children are centred horizontally and stacked from the
                        // top.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, scope);
                        ComposeUiNode.Companion.getClass();
                        Function0 setNode = ComposeUiNode.Companion.getConstructor();
                        // Creates the column node on first insertion and reuses it later;
                        // everything up to endNode below becomes its children.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(setNode);
                        } else {
                            composer.useNode();
                        }
                        MangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        MangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The compound key hash is applied to the node only when inserting or when
                        // it changed since the remembered value.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            composer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                        }
                        MangledCalls.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        long spacing = TextUnitKt.getSp(1);
                        // A fixed label in the labelMedium style, recoloured to the primary color
                        // at 0.9 alpha with 1 sp letter spacing.
                        MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", "FlashYad", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", style, MangledCalls.call(Color.class, "copy-wmQWz5c$default", MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU"), 0.9F, 0f, 0f, 0f, 14, null), 0L, null, null, null, null, null, spacing,
                                null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777086, null), composer, 6, 0, 65534);
                        // First item whose route matches the current one.
                        Iterator iterator = ((List) firstValue).iterator();
                        Object match;
                        BottomNavItem item;
                        String title;
                        // A null route never matches, so every item is skipped and match ends as
                        // null; otherwise matching is a case-sensitive prefix test, e.g. route
                        // "home/detail" matches an item whose route is "home".
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                            item = (BottomNavItem) match;
                            title = (String) secondValue;
                        } while (title == null || !StringsKt.startsWith(title, item.route, false));
                        BottomNavItem bottomItem = (BottomNavItem) match;
                        // With no matching item, a fixed fallback title is shown instead.
                        String defaultTitle = bottomItem != null ? bottomItem.title : "\u0633\u0627\u062e\u062a \u06a9\u0627\u0631\u062a";
                        composer.startReplaceGroup(1849434622);
                        Object layoutScope = composer.rememberedValue();
                        // The transition spec function is made once and reused on every
                        // recomposition.
                        if (layoutScope == empty) {
                            layoutScope = new SlideOffsetProvider(2);
                            composer.updateRememberedValue(layoutScope);
                        }
                        Function1 formatter = (Function1) layoutScope;
                        composer.endReplaceGroup();
                        Function4 list = (Function4) MainScreenComposables.titleContent;
                        // AnimatedContent animates whenever the chosen title string changes, using
                        // the remembered spec and drawing each title with titleContent.
                        AnimatedContentKt.AnimatedContent(defaultTitle, null, formatter, null, "TitleAnimation", null, list, composer, 1597824, 42);
                        // Closes the column node opened above; it must pair with startNode before
                        // returning.
                        composer.endNode();
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1633490746);
                        // The scope and the drawer state arrive through first and second.
                        CoroutineScope launchScope = (CoroutineScope) firstValue;
                        boolean actionChanged = composer.changedInstance(launchScope);
                        DrawerState state = (DrawerState) secondValue;
                        // changed compares the drawer state by equality, while changedInstance
                        // compares the scope by identity.
                        boolean stateChanged = actionChanged | composer.changed(state);
                        Object action = composer.rememberedValue();
                        // Rebuilt when the scope instance or the drawer state changes, so the
                        // click always acts on the current pair.
                        if (stateChanged || action == empty) {
                            action = new ScopeLauncher(launchScope, state, 2);
                            composer.updateRememberedValue(action);
                        }
                        Function0 controller = (Function0) action;
                        composer.endReplaceGroup();
                        // The icon drawn inside the button is menuContent.
                        IconButtonKt.IconButton(controller, null, false, null, null, MainScreenComposables.menuContent, composer, 196608, 30);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The dialog uses a shape with 16 dp rounded corners on the theme surface
                        // color, with 6 dp tonal elevation passed further down.
                        Object upward = MangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 16.0f);
                        long dim = (Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getSurface-0d7_KjU");
                        float align = 6;
                        composer.startReplaceGroup(5004770);
                        Object cached = composer.rememberedValue();
                        MutableState observer = (MutableState) firstValue;
                        // The dismiss handler is built once from the first state and reused
                        // afterwards, even if a different state is passed later.
                        if (cached == empty) {
                            cached = new BooleanSetterAction(observer, 4);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 controller = (Function0) cached;
                        composer.endReplaceGroup();
                        // Dismiss and confirm both act on the first state: confirm is
                        // ActionContent kind 0, a text button over it. tipContent is the title,
                        // and ActionContent kind 1 shows the second state's text.
                        MangledCalls.call(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", controller, (Function2) ComposableLambdaKt.rememberComposableLambda(2137995939, true, new ActionContent(observer, 0), composer, 54), null, null, null, MainScreenComposables.tipContent,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1160028824, true, new ActionContent((MutableState) secondValue, 1), composer, 54), upward, dim, 0L, 0L, 0L, align, null, composer,
                                1769526, 384, 11804);
                    }
                    return unit;
                }
        }
    }
}
