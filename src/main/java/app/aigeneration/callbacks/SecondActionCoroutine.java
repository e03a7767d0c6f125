package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

/**
 * Same shape as ActionCoroutine: runs a DismissAction once per start.
 */
public final class SecondActionCoroutine extends T6.m_2 implements a7.e_2 {
    public final DismissAction block;

    public SecondActionCoroutine(DismissAction block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    /**
     * Builds a new instance per start, bound to the given continuation and sharing block.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SecondActionCoroutine(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {


        return ((SecondActionCoroutine) this.create((l7.y_2) coroutine, (Continuation) continuation)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as result is rethrown before block runs.
        android.support.v4.media.session.b_2.a0(result);

        block.invoke();
        return N6.p_2.a;
    }

}
