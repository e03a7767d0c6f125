/*
 * Turns a DismissAction into a suspend lambda body for launch: invoke creates a new instance tied
 * to the supplied continuation and immediately runs invokeSuspend, which invokes the action a
 * single time and returns Unit.
 */
package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

public final class SecondActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DismissAction block;

    public SecondActionCoroutine(DismissAction block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the captured block is carried over; the value argument plays no part.
        return new SecondActionCoroutine(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {


        return ((SecondActionCoroutine) this.create((kotlinx.coroutines.CoroutineScope) coroutine, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result so the block never runs after a failed resume.
        kotlin.ResultKt.throwOnFailure(result);

        block.invoke();
        return kotlin.Unit.INSTANCE;
    }

}
