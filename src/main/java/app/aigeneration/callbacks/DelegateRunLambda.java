/*
 * Coroutine body that runs the captured ActionLambda once and completes with Unit without
 * suspending. invoke goes through create, so each run gets a new instance bound to its own
 * continuation while sharing the same callback.
 */
package app.aigeneration.callbacks;

import app.chapters.ActionLambda;
import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import function.Function2;
import coroutines.CoroutineScope;
import core.Unit;

public final class DelegateRunLambda extends SuspendLambda implements Function2 {
    public final ActionLambda callback;

    public DelegateRunLambda(ActionLambda skipValue, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.callback = skipValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelegateRunLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelegateRunLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        // An exception thrown by the callback escapes invokeSuspend and fails the coroutine.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
