package app.ui4;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import E0.k0_2;

import P.U_2;

import S.L0_2;
import S.d0_2;
import S.g0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

/**
 * Scaffold body: the screen content inside a full-size box, plus an optional dialog and drawer
 * gesture area.
 */
public final class ScreenContent implements a7.Function3 {
    public final Function2 content;
    public final T_2 state;
    public final boolean enabled;
    public final boolean pressed;
    public final CoroutineScope action;
    public final W_2 flagOne;
    public final W_2 flagTwo;

    public ScreenContent(Function2 content, T_2 state, boolean enabled, boolean pressed, CoroutineScope action, W_2 flagOne, W_2 flagTwo) {
        this.content = content;
        this.state = state;
        this.enabled = enabled;
        this.pressed = pressed;
        this.action = action;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final Object invoke(Object paddingValuesArg, Object composerArg, Object changedArg) {
        D.E_2 paddingValues = (D.E_2) paddingValuesArg;
        Composer composer = (Composer) composerArg;
        int mask = ((Number) changedArg).intValue();
        b7.j_2.f(paddingValues, "paddingValues");
        // When the caller did not record whether the padding changed, it is checked here: 4 means
        // changed, 2 means unchanged.
        if ((mask & 6) == 0) {
            mask |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skips only if the padding is unchanged and the composer allows skipping.
        if ((mask & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            B0.A_2 measurePolicy = D.j_2.e(e0.a_2.m, false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            g0_2 localMap = composer.getCurrentCompositionLocalMap();
            e0.l modifier = e0.m_2.c(composer, fillMax);
            D0.j_2.a.getClass();
            D0.n_2 setNode = D0.i_2.b;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(setNode);
            } else {
                composer.useNode();
            }
            S.d_2.N(composer, D0.i_2.e, measurePolicy);
            S.d_2.N(composer, D0.i_2.d, localMap);
            D0.h setCompositeKeyHash = D0.i_2.f;
            if (composer.getInserting() || !b7.j_2.a(composer.rememberedValue(), compositeKeyHash)) {
                h4.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            S.d_2.N(composer, D0.i_2.c, modifier);
            androidx.compose.foundation.layout.a_2 columns = androidx.compose.foundation.layout.a_2.a;
            // Passes on only the padding change bits to the content.
            Integer changed = mask & 0xe;
            content.invoke(paddingValues, composer, changed);
            composer.startReplaceGroup(-129292112);
            L0_2 speed = this.flagOne;
            // The dialog is composed only while the first flag is set, and is laid out right to
            // left.
            if ((Boolean) speed.getValue()) {
                S.d_2.a(k0_2.l.a(W0.j_2.Rtl), (Function2) ComposableLambdaKt.rememberComposableLambda(2048523867, true, new TitleContent(2, speed, flagTwo), composer, 54), composer, 56);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-129225420);
            T_2 state = this.state;
            // While the drawer is closed, a narrow edge area listens for the opening gesture.
            if ((U_2) ((d0_2) state.a.e).getValue() == U_2.Closed && !this.enabled) {
                // Narrow strip, 32 wide, at the start edge filling the height.
                e0.l maximized = columns.a(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b, 32));
                boolean pressed = this.pressed;
                Boolean caption = pressed;
                composer.startReplaceGroup(-1746271574);
                boolean pressedChanged = composer.changed(pressed);
                CoroutineScope call = this.action;
                // The gesture handler is rebuilt when the pressed flag, scope or drawer state
                // changes.
                boolean dialog = pressedChanged | composer.changedInstance(call) | composer.changed(state);
                Object tint = composer.rememberedValue();
                if (dialog || tint == Composer.Companion.getEmpty()) {
                    tint = new DrawerGesture(pressed, call, state, null);
                    composer.updateRememberedValue(tint);
                }
                a7.Function2 block = (a7.Function2) tint;
                composer.endReplaceGroup();
                x0.g_2 pointerIcon = x0.u_2.a;
                app.work.MathUtils.d(composer, maximized.d(new SuspendPointerInputElement(caption, null, block, 6)));
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        return N6.Unit.a;
    }
}
