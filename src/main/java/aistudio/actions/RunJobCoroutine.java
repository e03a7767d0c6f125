package aistudio.actions;

import kotlin.ResultKt;

import kotlin.Unit;

import T6.m_2;

import a7.e_2;

import app.chapters.ActionLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs an ActionLambda once and completes without suspending.
 */
public final class RunJobCoroutine extends m_2 implements e_2 {

    public final ActionLambda job;

    public RunJobCoroutine(ActionLambda job, Continuation continuation) {

        super(2, continuation);
        this.job = job;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        // A separate instance per start, sharing the job, so a continuation is never reused.
        return new RunJobCoroutine(this.job, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((RunJobCoroutine) create((y_2)obj, (Continuation)obj2)).invokeSuspend(p_2.a);

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // A failure passed in is rethrown here, so the job runs only on a normal resume.
        ResultKt.throwOnFailure(obj);
        this.job.invoke();

        return p_2.a;

    }

}
