/*
 * Coroutine body that runs an ActionLambda task a single time per execution. invoke obtains a new
 * instance from create, sharing the task but bound to the passed continuation. It runs
 * invokeSuspend with Unit and returns Unit.
 */
package app.aigeneration.callbacks;

import app.chapters.ActionLambda;
import kotlin.coroutines.Continuation;

public final class TaskRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActionLambda task;

    public TaskRunner(ActionLambda task, Continuation continuation) {
        super(2, continuation);
        this.task = task;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TaskRunner(this.task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskRunner continuation = (TaskRunner) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value, so the task is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        this.task.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
