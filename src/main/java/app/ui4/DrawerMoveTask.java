/*
 * Shared body for coroutines that move a Material3 drawer. Each subclass fixes open in its
 * constructor and supplies create, invoke starts a fresh instance, and invokeSuspend calls open or
 * close on the drawer state once. label marks that one suspension, so a resumed frame only checks
 * for failure and returns Unit.
 */
package app.ui4;

import androidx.compose.material3.DrawerState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that opens or closes the navigation drawer (the drawer's own suspending
 * animation). RouteCheckCoroutine, LoginCheckCoroutine and ResetCoroutine are its three uses.
 */
abstract class DrawerMoveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    final DrawerState drawerState;
    final boolean open;
    int label;

    DrawerMoveTask(DrawerState drawerState, boolean open, Continuation continuation) {
        super(2, continuation);
        this.drawerState = drawerState;
        this.open = open;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DrawerMoveTask task = (DrawerMoveTask) (Object) create(scope, (Continuation) continuation);
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // While the drawer moves, this returns COROUTINE_SUSPENDED. The frame is resumed with
            // label 1 when the move ends, or the move's failure is rethrown in the else branch.
            Object moved = open ? drawerState.open(this) : drawerState.close(this);
            if (moved == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
