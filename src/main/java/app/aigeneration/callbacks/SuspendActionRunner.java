package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;
import kotlin.coroutines.Continuation;

/**
 * Runs a DismissAction once inside a coroutine with no suspension point. invoke always returns
 * unit.
 */
public final class SuspendActionRunner extends T6.m_2 implements a7.e_2 {
    public final DismissAction action;

    public SuspendActionRunner(DismissAction action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendActionRunner continuation = (SuspendActionRunner) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the action, so the action runs only on success.
        android.support.v4.media.session.b_2.a0(obj);
        this.action.invoke();
        return N6.p_2.a;
    }
}
