package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;
import kotlin.coroutines.Continuation;

/**
 * Runs a DismissAction once inside a coroutine. The body never suspends, so invoke finishes it at
 * once.
 */
public final class HelperActionRunner extends T6.m_2 implements a7.e_2 {
    public final DismissAction action;

    public HelperActionRunner(DismissAction action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HelperActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HelperActionRunner continuation = (HelperActionRunner) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows the failure if the result passed in carries one, before the action runs.
        android.support.v4.media.session.b_2.a0(obj);
        this.action.invoke();
        return N6.p_2.a;
    }
}
