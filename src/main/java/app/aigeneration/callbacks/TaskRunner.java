package app.aigeneration.callbacks;

import app.chapters.ActionLambda;
import kotlin.coroutines.Continuation;

/**
 * Runs an ActionLambda once inside a coroutine. The body never suspends, so it finishes during
 * invoke.
 */
public final class TaskRunner extends T6.m_2 implements a7.e_2 {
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
        TaskRunner continuation = (TaskRunner) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here and the task is not run.
        android.support.v4.media.session.b_2.a0(obj);
        this.task.invoke();
        return N6.p_2.a;
    }
}
