/*
 * A coroutine body that passes its incoming result to b_2.a0 and then returns that same object
 * unchanged.
 */
package app.coroutine;

import T6.k_2;

import kotlin.coroutines.Continuation;

public final class SuspendResultWrapper extends k_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        return obj;
    }

    public SuspendResultWrapper(Continuation continuation) {
        super(continuation);
    }
}
