package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;
import kotlin.coroutines.Continuation;

/**
 * Runs a DismissAction in a coroutine and returns whatever invokeSuspend gives back, which is
 * always unit.
 */
public final class DelayedActionRunner extends T6.m_2 implements a7.e_2 {
    public final DismissAction action;

    public DelayedActionRunner(DismissAction dismissAction, Continuation continuation) {
        super(2, continuation);
        this.action = dismissAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedActionRunner) create((l7.y_2) obj, (Continuation) obj2)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the action runs.
        android.support.v4.media.session.b_2.a0(obj);
        this.action.invoke();
        return N6.p_2.a;
    }
}
