/*
 * Coroutine body that passes a card-set list and a chapter list to a SelectionHandler, whose
 * default mode stores them on the dialog helper and re-applies the current state. create rebuilds
 * the lambda with the same captured lists for a new continuation, and invoke runs it immediately
 * with Unit.
 */
package app.flashcard.ui;

import java.util.List;

import kotlin.coroutines.Continuation;

import async.CoroutineScope;

import coroutines.SuspendLambda;

import functions.Function2;

import core.Unit;

public final class ChapterListSuspend extends SuspendLambda implements Function2 {
    public final SelectionHandler handler;
    public final List chapters;
    public final List cardSets;

    public ChapterListSuspend(SelectionHandler selectionHandler, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.handler = selectionHandler;
        // The first list argument is card sets and the second is chapters; invokeSuspend passes
        // them to the handler in that same order.
        this.cardSets = list;
        this.chapters = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChapterListSuspend(handler, cardSets, chapters, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChapterListSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        List list = cardSets;
        handler.invoke(list, chapters);
        return Unit.INSTANCE;
    }
}
