package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

/**
 * Wraps a DismissAction so it runs as a coroutine body.
 */
public final class ActionCoroutine extends T6.m_2 implements a7.e_2 {

    public final DismissAction block;

    public ActionCoroutine(DismissAction block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    /**
     * A new instance per start keeps the same block but takes the new continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionCoroutine(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {


        return ((ActionCoroutine) this.create((l7.y_2) coroutineScope, (Continuation) continuation)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A pending failure is rethrown, so block is skipped then.
        android.support.v4.media.session.b_2.a0(result);

        block.invoke();
        return N6.p_2.a;
    }

}
