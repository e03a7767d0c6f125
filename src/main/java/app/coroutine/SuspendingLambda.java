/*
 * The same pass-through body as SuspendResultWrapper, but built on T6.d_2 and given a context
 * besides the continuation.
 */
package app.coroutine;

import R6.g_2;

import kotlin.coroutines.Continuation;

public final class SuspendingLambda extends T6.d_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        return obj;
    }

    public SuspendingLambda(Continuation continuation, g_2 context) {
        super(continuation, context);
    }
}
