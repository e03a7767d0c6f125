package app.ui4;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import D.X_2;

import P.O0_2;
import P.P0_2;

import S.M0_2;
import S.g0_2;

import android.content.Context;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import java.util.List;

/**
 * Body of the animated visibility block: a row, then a rounded gradient box holding the top app
 * bar.
 */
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
        y.s_2 visibility = (y.s_2) animatedScopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Throws if the animated scope is null.
        b7.j_2.f(visibility, "$this$AnimatedVisibility");
        X_2 spacing = new X_2(3);
        e0.g_2 centered = new e0.g_2(spacing);
        D.b_2 arrangement = D.f_2.a;
        D.p_2 measurePolicy = D.n_2.a(e0.a_2.y, composer, 0);
        int compositeKeyHash = composer.getCompoundKeyHash();
        g0_2 localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = e0.m_2.c(composer, centered);
        D0.j_2.a.getClass();
        D0.n_2 setNode = D0.i_2.b;
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(setNode);
        } else {
            composer.useNode();
        }
        D0.h setMeasurePolicy = D0.i_2.e;
        S.d_2.N(composer, setMeasurePolicy, measurePolicy);
        D0.h setLocalMap = D0.i_2.d;
        S.d_2.N(composer, setLocalMap, localMap);
        D0.h setCompositeKeyHash = D0.i_2.f;
        if (composer.getInserting() || !b7.j_2.a(composer.rememberedValue(), compositeKeyHash)) {
            h4.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        D0.h setModifier = D0.i_2.c;
        S.d_2.N(composer, setModifier, modifier);
        Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
        float elevation = 8;
        Modifier padded = androidx.compose.foundation.layout.b_2.f(fillWidth, 12, elevation);
        float cornerRadius = 20;
        I.d_2 shape = I.e_2.a(cornerRadius);
        float zero = 0;
        boolean clip;
        // A positive elevation turns on clipping, so the shadow follows the rounded shape.
        if (Float.compare(elevation, zero) > 0) {
            clip = true;
        } else {
            clip = false;
        }
        long shadowColor = ui.graphics.C_2.a;
        // The shadow layer is added only when there is elevation or clipping; otherwise the padded
        // modifier is used unchanged.
        Modifier shadowed = Float.compare(elevation, zero) > 0 || clip ? padded.d(new ShadowGraphicsLayerElement(elevation, shape, clip, shadowColor, shadowColor)) : padded;
        M0_2 colorScheme = P.C_2.a;
        long startColor = ((P.A_2) composer.consume(colorScheme)).c;
        l0.u_2 firstColor = new l0.u_2(startColor);
        long endColor = ((P.A_2) composer.consume(colorScheme)).h;
        List colors = O6.p_2.Y(new l0.u_2[]{firstColor, new l0.u_2(endColor)});
        // Gradient runs horizontally from x 0 to infinity, which spans the full width of the box.
        long start = a.a_2.h(0.0F, 0.0F);
        long end = a.a_2.h(Float.POSITIVE_INFINITY, 0.0F);
        Modifier background = androidx.compose.foundation.a_2.a(shadowed, new ui.graphics.D_2(start, end, colors), I.e_2.a(cornerRadius));
        B0.A_2 boxPolicy = D.j_2.e(e0.a_2.m, false);
        int boxKeyHash = composer.getCompoundKeyHash();
        g0_2 boxLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = e0.m_2.c(composer, background);
        // Second node for the inner box, set up in the same order as the outer row.
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(setNode);
        } else {
            composer.useNode();
        }
        S.d_2.N(composer, setMeasurePolicy, boxPolicy);
        S.d_2.N(composer, setLocalMap, boxLocalMap);
        if (composer.getInserting() || !b7.j_2.a(composer.rememberedValue(), boxKeyHash)) {
            h4.b_2.q(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
        }
        S.d_2.N(composer, setModifier, boxModifier);
        D.v_2 scroll = new D.v_2();
        float barHeight = P0_2.a;
        long containerColor = l0.u_2.e;
        long titleColor = ((P.A_2) composer.consume(colorScheme)).d;
        long keepColor = l0.u_2.f;
        P.A_2 scheme = (P.A_2) composer.consume(colorScheme);
        O0_2 defaultColors = scheme.M;
        // Default bar colours are built once from the scheme and cached on it so later calls reuse
        // them.
        if (defaultColors == null) {
            int token = R.n_2.a;
            long first = P.C_2.c(scheme, 35);
            long second = P.C_2.c(scheme, R.n_2.c);
            long third = P.C_2.c(scheme, R.n_2.b);
            long fourth = P.C_2.c(scheme, R.n_2.a);
            long fifth = P.C_2.c(scheme, R.n_2.d);
            defaultColors = new O0_2(first, second, third, fourth, fifth);
            scheme.M = defaultColors;
        }
        // Container colour is replaced, the title colour comes from the scheme, and the other
        // slots keep their defaults.
        O0_2 barColors = defaultColors.a(containerColor, keepColor, keepColor, titleColor, keepColor);
        List items = this.items;
        String label = this.label;
        Function2 resolved = (Function2) ComposableLambdaKt.rememberComposableLambda(-1628219958, true, new TitleContent(0, items, label), composer, 54);
        CoroutineScope action = this.action;
        DrawerState state = this.state;
        Function2 navigation = (Function2) ComposableLambdaKt.rememberComposableLambda(-1859635508, true, new TitleContent(1, action, state), composer, 54);
        Context context = this.context;
        MutableState slotOne = this.slotOne;
        MutableState slotTwo = this.slotTwo;
        MutableState slotThree = this.slotThree;
        P.r_2.a(resolved, null, navigation, (Function2) ComposableLambdaKt.rememberComposableLambda(-1213581579, true, new ScreenContentBuilder(context, slotOne, slotTwo, slotThree), composer, 54), 0.0F, scroll, barColors, composer, 3462);
        // Two closing calls end the inner box and then the outer row, matching the two nodes
        // opened above.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
