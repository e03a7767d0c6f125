/*
 * Draws the row for one lazy-list item at the given index. The item is a Pair of key and title.
 * The row is a full-width selectable Row holding a RadioButton, a 16 dp spacer and the title in
 * bodyLarge. Clicking the row or the radio calls onSelect with that key, and the radio is checked
 * when the key equals selectedKey. The Row node is emitted directly between startNode and endNode,
 * so the node setup calls must stay in that bracketed order.
 */
package app.settings.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import app.compose.MangledCalls;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import androidx.compose.material3.RadioButtonKt;



import java.util.List;

/**
 * Passed to LazyListScope.items as its four-argument item content: item scope, index, composer and
 * changed flags.
 */
public final class OptionRowContent extends Lambda implements Function4 {
    /**
     * Each element is cast to a Pair of two Strings. The index comes from the lazy list and stays
     * below the list's size.
     */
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
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();
        // When the caller has not already settled whether the scope and the index changed, the
        // composer is asked. The values 4 and 32 mean changed; 2 and 16 mean unchanged.
        if ((flags & 6) == 0) flags |= composer.changed(itemScope) ? 4 : 2;
        if ((flags & 0x30) == 0) flags |= composer.changed(index) ? 32 : 16;
        // The row is skipped only when both inputs are reported unchanged, so the bits equal 0x92,
        // and the composer allows skipping. A redraw with the same scope and index then reuses the
        // row.
        if ((flags & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Pair item = (Pair) items.get(index);
            composer.startReplaceGroup(-1027371720);
            String key = (String) item.getFirst();
            String title = (String) item.getSecond();
            Modifier modifier = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            boolean selected = Intrinsics.areEqual(key, selectedKey);
            composer.startReplaceGroup(-1633490746);
            // The click action is remembered against onSelect and key, so a row whose inputs are
            // stable does not allocate a new lambda on each recomposition.
            boolean changed = composer.changed(onSelect) | composer.changed(key);
            Object result = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || result == empty) {
                result = new SelectOptionAction(onSelect, key, 0);
                composer.updateRememberedValue(result);
            }
            Function0 action = (Function0) result;
            composer.endReplaceGroup();
            // The whole row is the click target. Its semantics report it as selected when its key
            // matches.
            Modifier selectableModifier = (Modifier) MangledCalls.call(SelectableKt.class, "selectable-XHw0xAI$default", fillModifier,
                    selected, false, null, action, 6, null);
            float spacing = 16;
            // The 16 dp horizontal and 12 dp vertical padding sit inside the selectable area, so
            // the padding is clickable too.
            Modifier paddedModifier = (Modifier) MangledCalls.call(PaddingKt.class, "padding-VpY3zN4", selectableModifier, spacing, 12f);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            // Children are placed from the start edge, which is mirrored under right-to-left, and
            // centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap registry = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 ctor = ComposeUiNode.Companion.getConstructor();
            // A new node is created when the row is being inserted. Otherwise the existing node is
            // reused and only the properties that changed are written.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }
            MangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            MangledCalls.call(Updater.class, "set-impl", composer, registry, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composer.apply(Integer.valueOf(compositeKeyHash),
                        setCompositeKey);
            }
            MangledCalls.call(Updater.class, "set-impl", composer, composedModifier, ComposeUiNode.Companion.getSetModifier());
            // A second remembered action with the same effect feeds the RadioButton. Its group
            // uses the same key as the row's group and follows it, so the two are told apart by
            // position.
            boolean selected2 = Intrinsics.areEqual(key, selectedKey);
            composer.startReplaceGroup(-1633490746);
            boolean changed2 = composer.changed(onSelect) | composer.changed(key);
            Object result2 = composer.rememberedValue();
            if (changed2 || result2 == empty) {
                result2 = new SelectOptionAction(onSelect, key, 1);
                composer.updateRememberedValue(result2);
            }
            Function0 action2 = (Function0) result2;
            composer.endReplaceGroup();
            RadioButtonKt.RadioButton(selected2, action2, null, false, null, null, composer, 0, 60);
            // This is the 16 dp gap between the radio button and the title.
            SpacerKt.Spacer((Modifier) MangledCalls.call(SizeKt.class, "width-3ABfNKs", modifier, spacing), composer, 0);
            // The title uses bodyLarge from the current LocalTypography.
            MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((
                    Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), composer, 0, 0, 65534);
            // endNode closes the Row node opened above and must come before endReplaceGroup.
            composer.endNode();
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
