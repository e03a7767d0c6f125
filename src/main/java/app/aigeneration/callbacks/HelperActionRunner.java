/*
 * Coroutine body that runs one DismissAction each time it is executed. invoke makes a fresh
 * instance with create, which reuses the same action. It runs invokeSuspend with Unit and returns
 * Unit itself rather than the body's result.
 */
package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;
import kotlin.coroutines.Continuation;

public final class HelperActionRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DismissAction action;

    public HelperActionRunner(DismissAction action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HelperActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HelperActionRunner continuation = (HelperActionRunner) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value holds a failure, so the action does not run.
        kotlin.ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
