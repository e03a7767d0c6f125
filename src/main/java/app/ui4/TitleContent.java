package app.ui4;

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
import P.M0_2;
import P.Q0_2;
import P.R0_2;
import P.u0_2;

import S.g0_2;

import app.settings.ui.BooleanSetterAction;

import java.util.Iterator;
import java.util.List;

/**
 * Compose content lambda shared by three call sites, selected by kind: 0 draws the title row, 1
 * the navigation button, anything else the confirm dialog.
 */
public final class TitleContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TitleContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        N6.Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Object empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Low two bits equal to 2 mean nothing changed; the body is skipped only when
                    // the composer also allows skipping, otherwise it is composed again.
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                        e0.b_2 alignment = e0.a_2.z;
                        e0.i_2 scope = Modifier.Companion;
                        D.b_2 arrangement = D.f_2.a;
                        D.p_2 measurePolicy = D.n_2.a(alignment, composer, 48);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        g0_2 localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = e0.m_2.c(composer, scope);
                        D0.j_2.a.getClass();
                        D0.n_2 setNode = D0.i_2.b;
                        // Node setup order matters: start the node, create or reuse it, then apply
                        // measure policy, locals, key hash and modifier.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(setNode);
                        } else {
                            composer.useNode();
                        }
                        S.d_2.N(composer, D0.i_2.e, measurePolicy);
                        S.d_2.N(composer, D0.i_2.d, localMap);
                        D0.h setCompositeKeyHash = D0.i_2.f;
                        // The key hash is only written on first insertion or when the remembered
                        // value differs, to avoid needless updates.
                        if (composer.getInserting() || !b7.j_2.a(composer.rememberedValue(), compositeKeyHash)) {
                            h4.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        S.d_2.N(composer, D0.i_2.c, modifier);
                        L0.B_2 style = ((Q0_2) composer.consume(R0_2.a)).n;
                        long spacing = F3.v_2.B(1);
                        M0_2.b("FlashYad", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                L0.B_2.a(style, l0.u_2.b(0.9F, ((P.A_2) composer.consume(P.C_2.a)).a), 0L, null, null, null, spacing, 0L,
                                null, 16777086), composer, 6, 0, 65534);
                        // First item whose route matches the current one.
                        Iterator iterator = ((List) firstValue).iterator();
                        Object match;
                        BottomNavItem item;
                        String title;
                        // Linear scan that stops at the first match; if the title is null no item
                        // can match, so the loop runs to the end and match stays null.
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                            item = (BottomNavItem) match;
                            title = (String) secondValue;
                        } while (title == null || !j7.o_2.o0(title, item.route, false));
                        BottomNavItem bottomItem = (BottomNavItem) match;
                        // With no matching item a fixed fallback title is shown.
                        String defaultTitle = bottomItem != null ? bottomItem.title : "\u0633\u0627\u062e\u062a \u06a9\u0627\u0631\u062a";
                        // Remembered group: the formatter is created once and reused on later
                        // recompositions.
                        composer.startReplaceGroup(1849434622);
                        Object layoutScope = composer.rememberedValue();
                        if (layoutScope == empty) {
                            layoutScope = new SlideOffsetProvider(2);
                            composer.updateRememberedValue(layoutScope);
                        }
                        Function1 formatter = (Function1) layoutScope;
                        composer.endReplaceGroup();
                        Function2 list = ScreenComposables.a;
                        d7.a_2.a(defaultTitle, null, formatter, null, "TitleAnimation", null, composer, 1597824);
                        composer.endNode();
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    // Skip branch when inputs are unchanged and the composer allows skipping.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1633490746);
                        CoroutineScope launchScope = (CoroutineScope) firstValue;
                        boolean actionChanged = composer.changedInstance(launchScope);
                        DrawerState state = (DrawerState) secondValue;
                        // The launcher is rebuilt whenever the scope or state changes, so it never
                        // holds stale references.
                        boolean stateChanged = actionChanged | composer.changed(state);
                        Object action = composer.rememberedValue();
                        if (stateChanged || action == empty) {
                            action = new ScopeLauncher(launchScope, state, 2);
                            composer.updateRememberedValue(action);
                        }
                        Function0 controller = (Function0) action;
                        composer.endReplaceGroup();
                        u0_2.d(controller, null, false, null, ScreenComposables.b, composer, 196608);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        I.d_2 upward = I.e_2.a(16);
                        long dim = ((P.A_2) composer.consume(P.C_2.a)).p;
                        float align = 6;
                        composer.startReplaceGroup(5004770);
                        Object cached = composer.rememberedValue();
                        MutableState observer = (MutableState) firstValue;
                        // Created only once because the observer is the same across recompositions
                        // of this slot.
                        if (cached == empty) {
                            cached = new BooleanSetterAction(observer, 4);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 controller = (Function0) cached;
                        composer.endReplaceGroup();
                        // Both the confirm button and the text slot read the first and second
                        // observers respectively.
                        u0_2.a(controller, (Function2) ComposableLambdaKt.rememberComposableLambda(2137995939, true, new ActionContent(observer, 0), composer, 54), null, ScreenComposables.e,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1160028824, true, new ActionContent((MutableState) secondValue, 1), composer, 54), upward, dim, 0L, 0L, 0L, align, null, composer,
                                1769526, 384, 11804);
                    }
                    return unit;
                }
        }
    }
}
