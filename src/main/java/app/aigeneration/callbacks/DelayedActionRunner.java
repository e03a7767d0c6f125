/*
 * Coroutine body that invokes one DismissAction when run. create binds the same action to a new
 * continuation. invoke returns whatever invokeSuspend returns, which is always Unit here since the
 * body does not suspend.
 */
package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;
import kotlin.coroutines.Continuation;

public final class DelayedActionRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DismissAction action;

    public DelayedActionRunner(DismissAction dismissAction, Continuation continuation) {
        super(2, continuation);
        this.action = dismissAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedActionRunner) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown and the action is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
