/*
 * A two-argument suspend lambda with no captured state: invoke creates a fresh instance through
 * create, runs its body once with Unit and returns Unit. The body does nothing but rethrow a
 * failure carried in its input.
 */
package anki;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 is passed on to SuspendLambda to match Function2.
        return new EmptyCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EmptyCoroutine r0 = (EmptyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        r0.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        return Unit.INSTANCE;
    }

    public EmptyCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
