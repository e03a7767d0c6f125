/*
 * Coroutine body that runs the captured DismissAction once and completes with Unit without
 * suspending. invoke goes through create, so each run gets a new instance bound to its own
 * continuation while sharing the same action.
 */
package app.aigeneration.callbacks;

import app.flashcard.ui.DismissAction;
import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import function.Function2;
import coroutines.CoroutineScope;
import core.Unit;

public final class EditCardSetAction extends SuspendLambda implements Function2 {
    public final DismissAction action;

    public EditCardSetAction(DismissAction skipValue, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.action = skipValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditCardSetAction(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditCardSetAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        // An exception thrown by the action escapes invokeSuspend and fails the coroutine.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
