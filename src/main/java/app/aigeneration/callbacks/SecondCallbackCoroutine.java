package app.aigeneration.callbacks;

import app.chapters.ActionLambda;

import kotlin.coroutines.Continuation;

/**
 * Same shape as CallbackCoroutine: runs an ActionLambda once per start.
 */
public final class SecondCallbackCoroutine extends T6.m_2 implements a7.e_2 {
    public final ActionLambda callback;

    public SecondCallbackCoroutine(ActionLambda callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    /**
     * A new instance per start reuses the callback with the given continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SecondCallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {


        return ((SecondCallbackCoroutine) this.create((l7.y_2) coroutine, (Continuation) continuation)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in result is rethrown and the callback is skipped.
        android.support.v4.media.session.b_2.a0(result);
        this.callback.invoke();
        return N6.p_2.a;
    }
}
