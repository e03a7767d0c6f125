package app.settings.ui;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import D.I_2;
import D.K_2;

import E3.H_2;

import P.M0_2;
import P.Q0_2;
import P.R0_2;
import P.s0_2;

import S.g0_2;


import java.util.List;

/**
 * Draws one option row: a radio button and title, both selecting the option's key when clicked.
 */
public final class OptionRowContent extends b7.k_2 implements a7.g_2 {
    public final List items;
    public final String selectedKey;
    public final Function1 onSelect;

    public OptionRowContent(List items,
                            String selectedKey,
                            Function1 onSelect) {
        super(4);
        this.items = items;
        this.selectedKey = selectedKey;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        E.c_2 itemScope = (E.c_2) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();
        // When the caller hasn't already computed it, whether the scope and index changed is
        // folded into the flag bits used for skipping below.
        if ((flags & 6) == 0) flags |= composer.changed(itemScope) ? 4 : 2;
        if ((flags & 0x30) == 0) flags |= composer.changed(index) ? 32 : 16;
        if ((flags & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each item is a pair whose first value is the key and second the displayed title.
            N6.h item = (N6.h) items.get(index);
            composer.startReplaceGroup(-1027371720);
            String key = (String) item.m;
            String title = (String) item.n;
            e0.i_2 modifier = Modifier.Companion;
            Modifier fillModifier = androidx.compose.foundation.layout.c_2.a;
            boolean selected = b7.j_2.a(key, selectedKey);
            composer.startReplaceGroup(-1633490746);
            boolean changed = composer.changed(onSelect) | composer.changed(key);
            Object result = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The action is rebuilt only when the callback or key changed, so an unchanged row
            // reuses the same remembered instance.
            if (changed || result == empty) {
                result = new SelectOptionAction(onSelect, key, 0);
                composer.updateRememberedValue(result);
            }
            Function0 action = (Function0) result;
            composer.endReplaceGroup();
            Modifier selectableModifier = e0.m_2.a(fillModifier,
                    new androidx.compose.foundation.selection.a_2(selected, action));
            float spacing = 16;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.f(selectableModifier, spacing, 12);
            e0.c_2 alignment = e0.a_2.w;
            K_2 rowPolicy = I_2.a(D.f_2.a, alignment, composer, 48);
            int compositeKeyHash = composer.getCompoundKeyHash();
            g0_2 registry = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = e0.m_2.c(composer, paddedModifier);
            D0.j_2.a.getClass();
            D0.n_2 ctor = D0.i_2.b;
            composer.startNode();
            // Inserting creates a new layout node; otherwise the existing node is reused and only
            // its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }
            S.d_2.N(composer, D0.i_2.e, rowPolicy);
            S.d_2.N(composer, D0.i_2.d, registry);
            D0.h setCompositeKey = D0.i_2.f;
            // The composite key is written only for a new node or when it differs from the stored
            // one.
            if (composer.getInserting() || !b7.j_2.a(composer.rememberedValue(), compositeKeyHash)) {
                h4.b_2.q(compositeKeyHash, composer, compositeKeyHash,
                        setCompositeKey);
            }
            S.d_2.N(composer, D0.i_2.c, composedModifier);
            boolean selected2 = b7.j_2.a(key, selectedKey);
            composer.startReplaceGroup(-1633490746);
            boolean changed2 = composer.changed(onSelect) | composer.changed(key);
            Object result2 = composer.rememberedValue();
            if (changed2 || result2 == empty) {
                result2 = new SelectOptionAction(onSelect, key, 1);
                composer.updateRememberedValue(result2);
            }
            Function0 action2 = (Function0) result2;
            composer.endReplaceGroup();
            s0_2.a(selected2, action2, null, false, null, composer, 0);
            H_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing));
            M0_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((
                    Q0_2) composer.consume(R0_2.a)).j, composer, 0,
                    0, 65534);
            // Closes the row node, then the item's outer group opened before reading the item.
            composer.endNode();
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
