/*
 * Carries one DismissAction and executes it from invokeSuspend, which returns p_2.a. create and
 * invoke each produce a new instance that holds the same block, bound to the supplied
 * continuation.
 */
package aistudio.actions;

import N6.p_2;

import T6.m_2;

import a7.e_2;

import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

import l7.y_2;

public final class RunTaskCoroutine extends m_2 implements e_2 {

    public final DismissAction block;

    public RunTaskCoroutine(DismissAction function0, Continuation continuation) {

        super(2, continuation);
        this.block = function0;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new RunTaskCoroutine(this.block, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((RunTaskCoroutine) create((y_2)obj, (Continuation)obj2)).invokeSuspend(p_2.a);

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // Ordering matters: the input passes through b_2.a0 before the block, so the block is
        // never called if that call throws.
        android.support.v4.media.session.b_2.a0(obj);
        this.block.invoke();

        return p_2.a;

    }

}
