/*
 * Turns an ActionLambda into a coroutine step that calls the job once per invokeSuspend. Each
 * create or invoke makes a new instance that shares the job and uses the given continuation.
 */
package aistudio.actions;

import N6.p_2;

import T6.m_2;

import a7.e_2;

import app.chapters.ActionLambda;

import kotlin.coroutines.Continuation;

import l7.y_2;

public final class StartJobCoroutine extends m_2 implements e_2 {

    public final ActionLambda job;

    public StartJobCoroutine(ActionLambda job, Continuation continuation) {

        super(2, continuation);
        this.job = job;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new StartJobCoroutine(this.job, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((StartJobCoroutine) create((y_2)obj, (Continuation)obj2)).invokeSuspend(p_2.a);

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The resumed value is passed to b_2.a0 before the job, so a throw from that call prevents
        // the job from running.
        android.support.v4.media.session.b_2.a0(obj);
        this.job.invoke();

        return p_2.a;

    }

}
