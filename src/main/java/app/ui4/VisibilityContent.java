/*
 * Draws the content of the animated top bar: a column below the status bar holding one rounded,
 * shadowed box with a horizontal gradient, inside which sits a transparent center-aligned top app
 * bar. The bar's title is TitleContent kind 0 over the items and label. Its navigation icon is
 * TitleContent kind 1 over the scope and drawer state, and its actions are ScreenContentBuilder
 * over the context and the three state slots. Two layout nodes are opened, column then box, and
 * the two endNode calls at the end close them in reverse.
 */
package app.ui4;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Updater;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.tokens.TopAppBarSmallCenteredTokens;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import kotlin.collections.CollectionsKt;
import app.compose.MangledCalls;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.runtime.ProvidableCompositionLocal;

import android.content.Context;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import java.util.List;

public final class VisibilityContent implements Function3 {
    public final List items;
    public final String label;
    public final CoroutineScope action;
    public final DrawerState state;
    public final Context context;
    public final MutableState slotOne;
    public final MutableState slotTwo;
    public final MutableState slotThree;

    public VisibilityContent(List items, String label, CoroutineScope action, DrawerState state, Context context, MutableState slotOne, MutableState slotTwo, MutableState slotThree) {
        this.items = items;
        this.label = label;
        this.action = action;
        this.state = state;
        this.context = context;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
    }

    @Override
    public final Object invoke(Object animatedScopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope visibility = (AnimatedVisibilityScope) animatedScopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(visibility, "$this$AnimatedVisibility");
        // The column is pushed below the status bar, which the scaffold does not pad for because
        // its insets are zero.
        Modifier centered = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
        // Children are stacked from the top and aligned to the start edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int compositeKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, centered);
        ComposeUiNode.Companion.getClass();
        Function0 setNode = ComposeUiNode.Companion.getConstructor();
        // Opens the column node, created on first insertion and reused later.
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(setNode);
        } else {
            composer.useNode();
        }
        // The four node setters are kept in locals so the inner box can reuse them.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        MangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        MangledCalls.call(Updater.class, "set-impl", composer, localMap, setLocalMap);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash goes to the column node only when inserting or when it differs from the
        // remembered copy.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            composer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        MangledCalls.call(Updater.class, "set-impl", composer, modifier, setModifier);
        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        float elevation = 8;
        // 12 dp horizontal and 8 dp vertical padding around the card; the same 8 also serves as
        // the shadow elevation.
        Modifier padded = (Modifier) MangledCalls.call(PaddingKt.class, "padding-VpY3zN4", fillWidth, 12f, elevation);
        float cornerRadius = 20;
        // The card's 20 dp rounded corners, shared by the shadow and the background.
        Shape shape = (Shape) MangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", cornerRadius);
        float zero = 0;
        boolean clip;
        // With elevation 8 against 0 the comparison is positive, so clip is true and the shadow
        // below is drawn with clipping.
        if (Float.compare(elevation, zero) > 0) {
            clip = true;
        } else {
            clip = false;
        }
        long shadowColor = GraphicsLayerScopeKt.getDefaultShadowColor();
        // The shadow uses the same rounded shape and the default shadow color for both its ambient
        // and spot colors.
        Modifier shadowed = Float.compare(elevation, zero) > 0 || clip ? (Modifier) MangledCalls.call(ShadowKt.class, "shadow-s4CzXII", padded, elevation, shape, clip, shadowColor, shadowColor) : padded;
        ProvidableCompositionLocal colorScheme = ColorSchemeKt.getLocalColorScheme();
        // Colors are read from the current theme, so a theme change recolors the card on
        // recomposition.
        long startColor = (Long) MangledCalls.callOn(composer.consume(colorScheme), "getPrimaryContainer-0d7_KjU");
        Object firstColor = MangledCalls.call(Color.class, "box-impl", startColor);
        long endColor = (Long) MangledCalls.callOn(composer.consume(colorScheme), "getSecondaryContainer-0d7_KjU");
        // The gradient runs from primaryContainer to secondaryContainer.
        List colors = CollectionsKt.listOf(new Object[]{firstColor, MangledCalls.call(Color.class, "box-impl", endColor)});
        long start = OffsetKt.Offset(0.0F, 0.0F);
        // An end x of infinity stretches the gradient across the full width of whatever it paints.
        long end = OffsetKt.Offset(Float.POSITIVE_INFINITY, 0.0F);
        // The background is painted after the shadow, with the same rounded shape at full opacity,
        // so the card and its shadow line up.
        Modifier background = BackgroundKt.background(shadowed, (Brush) MangledCalls.callOn(Brush.Companion, "linearGradient-mHitzGk", colors, start, end, 0), (Shape) MangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", cornerRadius), 1.0f);
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, background);
        // Opens the box node inside the column, reusing the column's node constructor and setters.
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(setNode);
        } else {
            composer.useNode();
        }
        MangledCalls.call(Updater.class, "set-impl", composer, boxPolicy, setMeasurePolicy);
        MangledCalls.call(Updater.class, "set-impl", composer, boxLocalMap, setLocalMap);
        // As for the column, the key hash is pushed only when inserting or when it changed.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
            composer.updateRememberedValue(Integer.valueOf(boxKeyHash)); composer.apply(Integer.valueOf(boxKeyHash), setCompositeKeyHash);
        }
        MangledCalls.call(Updater.class, "set-impl", composer, boxModifier, setModifier);
        // The bar takes no window insets, because the column's status bar padding already covers
        // that.
        WindowInsets scroll = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
        float barHeight = (Float) MangledCalls.callOn(TopAppBarDefaults.INSTANCE, "getTopAppBarExpandedHeight-D9Ej5fM");
        long containerColor = (Long) MangledCalls.callOn(Color.Companion, "getTransparent-0d7_KjU");
        long titleColor = (Long) MangledCalls.callOn(composer.consume(colorScheme), "getOnPrimaryContainer-0d7_KjU");
        long keepColor = (Long) MangledCalls.callOn(Color.Companion, "getUnspecified-0d7_KjU");
        // The scheme is read again as an object to reach its cached default bar colors.
        ColorScheme scheme = (ColorScheme) composer.consume(colorScheme);
        TopAppBarColors defaultColors = scheme.getDefaultCenterAlignedTopAppBarColorsCached$material3_release();
        // Builds the default colors from the small centered bar tokens once and stores them on the
        // scheme, so later passes reuse the cached object.
        if (defaultColors == null) {
            ColorSchemeKeyTokens token = TopAppBarSmallCenteredTokens.INSTANCE.getHeadlineColor();
            long first = ColorSchemeKt.fromToken(scheme, TopAppBarSmallCenteredTokens.INSTANCE.getContainerColor());
            long second = ColorSchemeKt.fromToken(scheme, TopAppBarSmallCenteredTokens.INSTANCE.getOnScrollContainerColor());
            long third = ColorSchemeKt.fromToken(scheme, TopAppBarSmallCenteredTokens.INSTANCE.getLeadingIconColor());
            long fourth = ColorSchemeKt.fromToken(scheme, token);
            long fifth = ColorSchemeKt.fromToken(scheme, TopAppBarSmallCenteredTokens.INSTANCE.getTrailingIconColor());
            defaultColors = (TopAppBarColors) MangledCalls.newInstance(TopAppBarColors.class, first, second, third, fourth, fifth, null);
            scheme.setDefaultCenterAlignedTopAppBarColorsCached$material3_release(defaultColors);
        }
        // A transparent container lets the gradient box show through; the title uses
        // onPrimaryContainer, and unspecified entries keep the default colors.
        TopAppBarColors barColors = (TopAppBarColors) MangledCalls.callOn(defaultColors, "copy-t635Npw", containerColor, keepColor, keepColor, titleColor, keepColor);
        List items = this.items;
        String label = this.label;
        // Each bar slot is remembered under its own fixed key, so its captured values are updated
        // in place.
        Function2 resolved = (Function2) ComposableLambdaKt.rememberComposableLambda(-1628219958, true, new TitleContent(0, items, label), composer, 54);
        CoroutineScope action = this.action;
        DrawerState state = this.state;
        // The navigation icon acts on the same scope and drawer state that ScreenContent's edge
        // strip uses.
        Function2 navigation = (Function2) ComposableLambdaKt.rememberComposableLambda(-1859635508, true, new TitleContent(1, action, state), composer, 54);
        Context context = this.context;
        MutableState slotOne = this.slotOne;
        MutableState slotTwo = this.slotTwo;
        MutableState slotThree = this.slotThree;
        // Title, navigation icon and actions are the three remembered slots; the bar also gets the
        // zero insets and the adjusted colors.
        MangledCalls.call(AppBarKt.class, "CenterAlignedTopAppBar-GHTll3U", resolved, androidx.compose.ui.Modifier.Companion, navigation, (Function3) ComposableLambdaKt.rememberComposableLambda(-1213581579, true, new ScreenContentBuilder(context, slotOne, slotTwo, slotThree), composer, 54), 0.0F, scroll, barColors, null, composer, 3462, 144);
        // Closes the box, then the column, in reverse of their opening order.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
