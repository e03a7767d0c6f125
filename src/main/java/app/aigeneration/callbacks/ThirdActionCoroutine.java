/*
 * Carries a DismissAction into a two-argument suspend lambda: each invoke builds a new instance
 * for the continuation through create and runs its body at once, calling the action once and
 * yielding Unit.
 */
package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

public final class ThirdActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DismissAction block;

    public ThirdActionCoroutine(DismissAction block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused; the new instance shares the same block.
        return new ThirdActionCoroutine(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {


        return ((ThirdActionCoroutine) this.create((kotlinx.coroutines.CoroutineScope) coroutine, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the block is reached.
        kotlin.ResultKt.throwOnFailure(result);

        block.invoke();
        return kotlin.Unit.INSTANCE;
    }

}
