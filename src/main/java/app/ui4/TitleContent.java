package app.ui4;

import P.M0_2;
import P.Q0_2;
import P.R0_2;
import P.T_2;
import P.u0_2;

import S.Q_2;
import S.W_2;
import S.g0_2;

import app.settings.ui.BooleanSetterAction;

import java.util.Iterator;
import java.util.List;

/**
 * Compose content lambda shared by three call sites, selected by kind: 0 draws the title row, 1
 * the navigation button, anything else the confirm dialog.
 */
public final class TitleContent implements a7.Function2 {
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
        N6.Unit unit = N6.Unit.a;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Q_2 empty = S.l.a;
        switch (this.kind) {
            case 0:
                {
                    S.p_2 composer = (S.p_2) composerArg;
                    // Low two bits equal to 2 mean nothing changed; the body is skipped only when
                    // the composer also allows skipping, otherwise it is composed again.
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
                        e0.b_2 alignment = e0.a_2.z;
                        e0.i_2 scope = e0.i_2.a;
                        D.b_2 arrangement = D.f_2.a;
                        D.p_2 measurePolicy = D.n_2.a(alignment, composer, 48);
                        int compositeKeyHash = composer.P;
                        g0_2 localMap = composer.m();
                        e0.l modifier = e0.m_2.c(composer, scope);
                        D0.j_2.a.getClass();
                        D0.n_2 setNode = D0.i_2.b;
                        // Node setup order matters: start the node, create or reuse it, then apply
                        // measure policy, locals, key hash and modifier.
                        composer.T();
                        if (composer.O) {
                            composer.l(setNode);
                        } else {
                            composer.c0();
                        }
                        S.d_2.N(composer, D0.i_2.e, measurePolicy);
                        S.d_2.N(composer, D0.i_2.d, localMap);
                        D0.h setCompositeKeyHash = D0.i_2.f;
                        // The key hash is only written on first insertion or when the remembered
                        // value differs, to avoid needless updates.
                        if (composer.O || !b7.j_2.a(composer.G(), compositeKeyHash)) {
                            h4.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        S.d_2.N(composer, D0.i_2.c, modifier);
                        L0.B_2 style = ((Q0_2) composer.k(R0_2.a)).n;
                        long spacing = F3.v_2.B(1);
                        M0_2.b("FlashYad", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                L0.B_2.a(style, l0.u_2.b(0.9F, ((P.A_2) composer.k(P.C_2.a)).a), 0L, null, null, null, spacing, 0L,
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
                        composer.Q(1849434622);
                        Object layoutScope = composer.G();
                        if (layoutScope == empty) {
                            layoutScope = new SlideOffsetProvider(2);
                            composer.Z(layoutScope);
                        }
                        a7.Function1 formatter = (a7.Function1) layoutScope;
                        composer.p(false);
                        a0.a_2 list = ScreenComposables.a;
                        d7.a_2.a(defaultTitle, null, formatter, null, "TitleAnimation", null, composer, 1597824);
                        composer.p(true);
                        return unit;
                    }
                    composer.L();
                    return unit;
                }
            case 1:
                {
                    S.p_2 composer = (S.p_2) composerArg;
                    // Skip branch when inputs are unchanged and the composer allows skipping.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        composer.Q(-1633490746);
                        q7.e_2 launchScope = (q7.e_2) firstValue;
                        boolean actionChanged = composer.h(launchScope);
                        T_2 state = (T_2) secondValue;
                        // The launcher is rebuilt whenever the scope or state changes, so it never
                        // holds stale references.
                        boolean stateChanged = actionChanged | composer.f(state);
                        Object action = composer.G();
                        if (stateChanged || action == empty) {
                            action = new ScopeLauncher(launchScope, state, 2);
                            composer.Z(action);
                        }
                        a7.Function0 controller = (a7.Function0) action;
                        composer.p(false);
                        u0_2.d(controller, null, false, null, ScreenComposables.b, composer, 196608);
                    }
                    return unit;
                }
            default:
                {
                    S.p_2 composer = (S.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        I.d_2 upward = I.e_2.a(16);
                        long dim = ((P.A_2) composer.k(P.C_2.a)).p;
                        float align = 6;
                        composer.Q(5004770);
                        Object cached = composer.G();
                        W_2 observer = (W_2) firstValue;
                        // Created only once because the observer is the same across recompositions
                        // of this slot.
                        if (cached == empty) {
                            cached = new BooleanSetterAction(observer, 4);
                            composer.Z(cached);
                        }
                        a7.Function0 controller = (a7.Function0) cached;
                        composer.p(false);
                        // Both the confirm button and the text slot read the first and second
                        // observers respectively.
                        u0_2.a(controller, a0.f_2.c(2137995939, new ActionContent(observer, 0), composer), null, ScreenComposables.e,
                                a0.f_2.c(-1160028824, new ActionContent((W_2) secondValue, 1), composer), upward, dim, 0L, 0L, 0L, align, null, composer,
                                1769526, 384, 11804);
                    }
                    return unit;
                }
        }
    }
}
