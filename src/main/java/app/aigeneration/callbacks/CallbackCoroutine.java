/*
 * Adapts an ActionLambda into a launchable suspend lambda: each invoke makes a new instance bound
 * to the given continuation and runs its body straight away, which calls the callback once and
 * yields Unit.
 */
package app.aigeneration.callbacks;

import app.chapters.ActionLambda;

import kotlin.coroutines.Continuation;

public final class CallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActionLambda callback;

    public CallbackCoroutine(ActionLambda callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the captured callback moves into the new instance.
        return new CallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {


        return ((CallbackCoroutine) this.create((kotlinx.coroutines.CoroutineScope) coroutine, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the callback runs.
        kotlin.ResultKt.throwOnFailure(result);

        this.callback.invoke();
        return kotlin.Unit.INSTANCE;
    }

}
