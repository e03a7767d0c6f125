/*
 * Body of a scaffold. Given the scaffold's inner padding, it emits a full-size Column holding, in
 * order, the appearance title, the font size setting, a divider and the font type setting. The
 * preferences and the two callbacks pass unchanged to the two setting composables: the first
 * callback goes to FontSizeSetting and the second to FontTypeSetting.
 */
package app.settings.ui;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.compose.MangledCalls;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.helpers.SettingsUiKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DividerKt;


import android.content.SharedPreferences;

/**
 * Called as content with the PaddingValues, the Composer and the changed flags.
 */
public final class SettingsScaffoldContent implements Function3 {
    public final SharedPreferences prefs;
    public final Function1 headerContent;
    public final Function1 footerContent;

    public SettingsScaffoldContent(SharedPreferences prefs,
                                   Function1 headerContent,
                                   Function1 footerContent) {
        this.prefs = prefs;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        // Null padding fails here, before any node is emitted.
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // If the caller left the padding's change state open, the composer compares it: 4 means
        // changed, 2 means the same.
        if ((flags & 6) == 0) {
            flags |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The column is skipped only when the padding is unchanged and the composer allows
        // skipping.
        if ((flags & 19) == 18 && composer.getSkipping())
            composer.skipToGroupEnd();
        else {
            Modifier modifier = Modifier.Companion;
            Modifier fullSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The scaffold padding is applied after fillMaxSize. The column fills the available
            // space, but its content starts inside the area the scaffold reserves.
            Modifier padded = PaddingKt.padding(fullSize, paddingValues);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            // This measure policy stacks the children from the top and aligns them to the start
            // edge.
            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap registry = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 ctor = ComposeUiNode.Companion.getConstructor();
            // The Column node is created on first insertion and reused afterwards; the endNode
            // below closes it.
            composer.startNode();
            if (composer.getInserting())
                composer.createNode(ctor);
            else
                composer.useNode();
            MangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            MangledCalls.call(Updater.class, "set-impl", composer, registry, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it changed.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(),
                    Integer.valueOf(compositeKeyHash)))
                { composer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composer.apply(Integer.valueOf(compositeKeyHash),
                        setCompositeKey); }
            MangledCalls.call(Updater.class, "set-impl", composer, composedModifier, ComposeUiNode.Companion.getSetModifier());
            SettingsUiKt.AppearanceTitle(6, composer);
            SharedPreferences prefs = this.prefs;
            // The first callback is passed to the font size setting together with the shared
            // preferences.
            SettingsUiKt.FontSizeSetting(prefs,
                    headerContent, composer,
                    0);
            int horizontalPadding = 16;
            // The divider has 16 dp of horizontal inset, no vertical padding, and the scheme's
            // surfaceVariant colour.
            MangledCalls.call(DividerKt.class, "HorizontalDivider-9IZ8Weo",
                    MangledCalls.call(PaddingKt.class, "padding-VpY3zN4$default", modifier,
                            (float) horizontalPadding, 0.0f, 2, null),
                    0.0f,
                    MangledCalls.callOn(
                            composer.consume(ColorSchemeKt.getLocalColorScheme()),
                            "getSurfaceVariant-0d7_KjU"),
                    composer, 6, 2);
            // The second callback is passed to the font type setting, which reads the same
            // preferences.
            SettingsUiKt.FontTypeSetting(prefs, footerContent,
                    composer, 0);
            // This closes the Column node, so every child must be emitted above this line.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
