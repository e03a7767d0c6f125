/*
 * Coroutine body that boxes a captured int and passes it to an ItemActionHandler. In that
 * handler's mode 0, the value goes to onChapterCreated and the dialog closes. create rebuilds the
 * lambda with the same callback and index for a new continuation, and invoke runs it at once with
 * Unit.
 */
package app.flashcard.ui;

import kotlin.coroutines.Continuation;

import async.CoroutineScope;

import coroutines.SuspendLambda;

import coroutines.Boxing;

import functions.Function2;

import core.Unit;

public final class IndexCallbackSuspend extends SuspendLambda implements Function2 {
    public final ItemActionHandler callback;
    public final int index;

    public IndexCallbackSuspend(ItemActionHandler callback, int index, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IndexCallbackSuspend(callback, index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IndexCallbackSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        // Boxing is needed because the handler's invoke takes an Object and casts it back to
        // Integer.
        Integer boxed = Boxing.boxInt(index);
        callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
