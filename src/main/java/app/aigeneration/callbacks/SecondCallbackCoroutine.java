/*
 * Lets an ActionLambda run as a coroutine body: invoke casts its arguments, makes a fresh instance
 * through create and runs invokeSuspend on it, which calls the callback exactly once and returns
 * Unit.
 */
package app.aigeneration.callbacks;

import app.chapters.ActionLambda;

import kotlin.coroutines.Continuation;

public final class SecondCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActionLambda callback;

    public SecondCallbackCoroutine(ActionLambda callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is dropped; the new instance keeps the same callback.
        return new SecondCallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {


        return ((SecondCallbackCoroutine) this.create((kotlinx.coroutines.CoroutineScope) coroutine, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is thrown here, so the callback runs only on a successful resume.
        kotlin.ResultKt.throwOnFailure(result);
        this.callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
