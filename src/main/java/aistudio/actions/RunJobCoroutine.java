/*
 * Runs an ActionLambda as a coroutine body. invoke casts its first argument to y_2, makes a fresh
 * instance through create with the same job, and calls invokeSuspend on it.
 */
package aistudio.actions;

import N6.p_2;

import T6.m_2;

import a7.e_2;

import app.chapters.ActionLambda;

import kotlin.coroutines.Continuation;

import l7.y_2;

public final class RunJobCoroutine extends m_2 implements e_2 {

    public final ActionLambda job;

    public RunJobCoroutine(ActionLambda job, Continuation continuation) {

        super(2, continuation);
        this.job = job;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new RunJobCoroutine(this.job, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((RunJobCoroutine) create((y_2)obj, (Continuation)obj2)).invokeSuspend(p_2.a);

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The incoming result goes through b_2.a0 first, so an exception there skips the job;
        // otherwise the job runs a single time.
        android.support.v4.media.session.b_2.a0(obj);
        this.job.invoke();

        return p_2.a;

    }

}
