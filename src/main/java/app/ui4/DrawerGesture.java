/*
 * Runs as a suspend lambda on the edge strip's pointer input scope. create stores that scope in
 * L$0, invoke builds a fresh instance for every call and starts it, and invokeSuspend hands
 * horizontal drags to a new DismissDragHandler built from isRtl, scope and drawerState. label
 * marks the single suspension point, so a resumed frame only checks the result and finishes with
 * Unit.
 */
package app.ui4;

import androidx.compose.material3.DrawerState;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.compose.MangledCalls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

/**
 * Pointer input of the edge strip: horizontal drags go to DismissDragHandler (mode 1), which opens
 * the drawer when the drag runs the right way.
 */
public final class DrawerGesture extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isRtl;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    /**
     * Holds the pointer scope given to create; it is read once, when the body first runs with
     * label 0.
     */
    public Object L$0;
    /**
     * label is 0 before drag detection starts and 1 once it has been entered; any nonzero value
     * takes the resume branch.
     */
    public int label;

    public DrawerGesture(boolean isRtl, CoroutineScope scope, DrawerState drawerState, Continuation continuation) {
        super(2, continuation);
        this.isRtl = isRtl;
        this.scope = scope;
        this.drawerState = drawerState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DrawerGesture gesture = new DrawerGesture(isRtl, scope, drawerState, continuation);
        gesture.L$0 = value;
        return gesture;
    }

    @Override
    public final Object invoke(Object pointerScope, Object continuation) {
        // Every invocation gets its own instance, so L$0 and label from an earlier pointer scope
        // never carry over into the next.
        return ((DrawerGesture) create(pointerScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            // Rethrows a failure that arrives with the start result before any detection begins.
            ResultKt.throwOnFailure(result);
            PointerInputScope pointerScope = (PointerInputScope) L$0;
            label = 1;
            // Only the drag callback is given; start, end and cancel keep their defaults (mask 7).
            Object detected = MangledCalls.call(DragGestureDetectorKt.class, "detectHorizontalDragGestures$default", pointerScope, null, null, null,
                    new DismissDragHandler(isRtl, scope, drawerState), this, 7, null);
            // When detection suspends, this frame is resumed later with label 1 and ends through
            // the else branch; a direct return finishes at once.
            if (detected == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
