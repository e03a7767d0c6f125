/*
 * Wraps a DismissAction as a two-argument suspend lambda so it can be launched as a coroutine
 * body; invoke builds a fresh instance through create and runs invokeSuspend, which calls the
 * action once and returns Unit.
 */
package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

public final class ActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DismissAction block;

    public ActionCoroutine(DismissAction block, Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionCoroutine(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {


        return ((ActionCoroutine) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        block.invoke();
        return kotlin.Unit.INSTANCE;
    }

}
