package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

/**
 * Same shape as ActionCoroutine: runs a DismissAction once per start.
 */
public final class ThirdActionCoroutine extends T6.m_2 implements a7.e_2 {
    public final DismissAction block;

    public ThirdActionCoroutine(DismissAction block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    /**
     * A new instance per start reuses block with the new continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ThirdActionCoroutine(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {


        return ((ThirdActionCoroutine) this.create((l7.y_2) coroutine, (Continuation) continuation)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in result is rethrown, so block is not called.
        android.support.v4.media.session.b_2.a0(result);

        block.invoke();
        return N6.p_2.a;
    }

}
