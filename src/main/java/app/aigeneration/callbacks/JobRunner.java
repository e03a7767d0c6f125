/*
 * Coroutine body that runs one ActionLambda task. create carries the same task into a new instance
 * bound to the given continuation. invoke runs that instance's body with Unit and returns Unit,
 * and the body finishes without suspending.
 */
package app.aigeneration.callbacks;

import app.chapters.ActionLambda;
import kotlin.coroutines.Continuation;

public final class JobRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActionLambda task;

    public JobRunner(ActionLambda task, Continuation continuation) {
        super(2, continuation);
        this.task = task;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new JobRunner(this.task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JobRunner continuation = (JobRunner) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure in the resume value is rethrown and the task is not run.
        kotlin.ResultKt.throwOnFailure(obj);
        this.task.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
