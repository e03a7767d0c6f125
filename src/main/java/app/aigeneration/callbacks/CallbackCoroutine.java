package app.aigeneration.callbacks;

import app.chapters.ActionLambda;

import kotlin.coroutines.Continuation;

/**
 * Wraps an ActionLambda so it runs as a coroutine body.
 */
public final class CallbackCoroutine extends T6.m_2 implements a7.e_2 {
    public final ActionLambda callback;

    public CallbackCoroutine(ActionLambda callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    /**
     * Each start gets its own instance bound to the given continuation; the callback is shared.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {


        return ((CallbackCoroutine) this.create((l7.y_2) coroutine, (Continuation) continuation)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If result holds a failure it is rethrown and the callback never runs.
        android.support.v4.media.session.b_2.a0(result);

        this.callback.invoke();
        return N6.p_2.a;
    }

}
