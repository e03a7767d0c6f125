/*
 * Draws the scaffold body as a full-size Box holding the supplied content, an optional
 * right-to-left alert dialog and, when allowed, a thin gesture strip along the start edge. The
 * caller passes the scaffold's inner padding, which is forwarded to content together with its
 * change bits. flagOne decides whether the dialog is shown, and both flags are handed to
 * TitleContent kind 2, which builds it. The strip runs DrawerGesture with pressed, the coroutine
 * scope and the drawer state.
 */
package app.ui4;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DrawerValue;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import app.compose.MangledCalls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenContent implements Function3 {
    public final Function2 content;
    public final DrawerState state;
    public final boolean enabled;
    public final boolean pressed;
    public final CoroutineScope action;
    public final MutableState flagOne;
    public final MutableState flagTwo;

    public ScreenContent(Function2 content, DrawerState state, boolean enabled, boolean pressed, CoroutineScope action, MutableState flagOne, MutableState flagTwo) {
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
        PaddingValues paddingValues = (PaddingValues) paddingValuesArg;
        Composer composer = (Composer) composerArg;
        int mask = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When the caller did not report the padding's status, the padding is compared with its
        // last value: 4 means changed, 2 means unchanged.
        if ((mask & 6) == 0) {
            mask |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Worked example: incoming flags 16 with unchanged padding become 18, and 18 & 0x13 is 18,
        // so it may skip; incoming 0 becomes 2, which never skips.
        if ((mask & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMax);
            Function0 setNode = ComposeUiNode.Companion.getConstructor();
            // Creates the Box layout node on first insertion and reuses the existing node on later
            // passes; the setters below must run between startNode and endNode.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(setNode);
            } else {
                composer.useNode();
            }
            MangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            MangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered copy, so unchanged passes do no update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            MangledCalls.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance columns = BoxScopeInstance.INSTANCE;
            // Keeps only bits 1 to 3, the padding's change state, when forwarding to content.
            Integer changed = mask & 0xe;
            ((Function3) content).invoke(paddingValues, composer, changed);
            composer.startReplaceGroup(-129292112);
            MutableState speed = this.flagOne;
            // Reading flagOne here subscribes this scope, so toggling it adds or removes the
            // dialog on the next recomposition.
            if ((Boolean) speed.getValue()) {
                // The dialog subtree is composed with the layout direction forced to
                // right-to-left, whatever the surrounding direction is.
                CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Rtl), (Function2) ComposableLambdaKt.rememberComposableLambda(2048523867, true, new TitleContent(2, speed, flagTwo), composer, 54), composer, 56);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-129225420);
            DrawerState state = this.state;
            // While the drawer is closed, a narrow edge area listens for the opening gesture.
            if (state.getCurrentValue() == DrawerValue.Closed && !this.enabled) {
                // A strip 32 dp wide and full height, aligned to the centre of the start edge.
                Modifier maximized = columns.align((Modifier) MangledCalls.call(SizeKt.class, "width-3ABfNKs", SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), 32.0f), Alignment.Companion.getCenterStart());
                boolean pressed = this.pressed;
                Boolean caption = pressed;
                composer.startReplaceGroup(-1746271574);
                boolean pressedChanged = composer.changed(pressed);
                CoroutineScope call = this.action;
                // The gesture block is rebuilt when pressed, the scope instance or the drawer
                // state changes; otherwise the remembered block is reused.
                boolean dialog = pressedChanged | composer.changedInstance(call) | composer.changed(state);
                Object tint = composer.rememberedValue();
                if (dialog || tint == Composer.Companion.getEmpty()) {
                    tint = new DrawerGesture(pressed, call, state, null);
                    composer.updateRememberedValue(tint);
                }
                Function2 block = (Function2) tint;
                composer.endReplaceGroup();
                // pressed is also the pointerInput key, so changing it restarts the gesture
                // handler.
                BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(maximized, caption, block), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
