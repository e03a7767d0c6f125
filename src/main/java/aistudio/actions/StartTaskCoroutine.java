/*
 * Holds a DismissAction and invokes it when the body runs. invoke builds a copy through create,
 * bound to the given continuation, then executes it with p_2.a.
 */
package aistudio.actions;

import N6.p_2;

import T6.m_2;

import a7.e_2;

import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

import l7.y_2;

public final class StartTaskCoroutine extends m_2 implements e_2 {

    public final DismissAction block;

    public StartTaskCoroutine(DismissAction function0, Continuation continuation) {

        super(2, continuation);
        this.block = function0;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new StartTaskCoroutine(this.block, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((StartTaskCoroutine) create((y_2)obj, (Continuation)obj2)).invokeSuspend(p_2.a);

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // Happens first, so the block runs only after this call completes normally; the block's
        // own result is discarded and p_2.a is returned.
        android.support.v4.media.session.b_2.a0(obj);
        this.block.invoke();

        return p_2.a;

    }

}
