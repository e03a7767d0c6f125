/*
 * Coroutine body that hands a card set and fresh card-set and chapter lists to a
 * CardSetCreatedHandler, so that handler runs inside the coroutine that launches this lambda.
 * create copies the captured values into a new instance bound to the given continuation. invoke
 * builds that instance and runs it at once with Unit. The body has no suspension point, so it
 * finishes in a single step.
 */
package app.flashcard.ui;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;

import java.util.List;

import kotlin.coroutines.Continuation;

import async.CoroutineScope;

import coroutines.SuspendLambda;

import functions.Function2;

import core.Unit;

public final class CardSetActionSuspend extends SuspendLambda implements Function2 {
    public final CardSetCreatedHandler handler;
    public final CardSet cardSet;
    public final List cardSets;
    public final List chapters;

    public CardSetActionSuspend(CardSetCreatedHandler handler, CardSet cardSet, List cardSets, List chapters, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.cardSet = cardSet;
        this.cardSets = cardSets;
        this.chapters = chapters;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List cardSets = this.cardSets;
        return new CardSetActionSuspend(handler, cardSet, cardSets, chapters, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CardSetActionSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        List cardSets = this.cardSets;
        // cardSet may be null; the handler then falls back to the card-set list instead of opening
        // chapters.
        handler.invoke(cardSet, cardSets, chapters);
        return Unit.INSTANCE;
    }
}
