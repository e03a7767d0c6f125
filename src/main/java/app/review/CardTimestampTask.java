/*
 * Coroutine body run after cards are moved. It posts a count message built from the size of the
 * cards list, then calls onMoved.
 */
package app.review;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;

import app.helpers.UiManager;

import java.util.List;

import kotlin.coroutines.Continuation;

import aistudio.view.DependencyProvider;
import app.media2.ValueHolder;

public final class CardTimestampTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UiManager repository;
    public final List cards;
    public final DependencyProvider onMoved;

    public CardTimestampTask(UiManager uimanager, List list, DependencyProvider dependencyProvider, Continuation continuation) {
        super(2, continuation);
        this.repository = uimanager;
        this.cards = list;
        this.onMoved = dependencyProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create carries the same list reference and callback into each new instance, so the count
        // is read from the list when the body runs.
        return new CardTimestampTask(this.repository, this.cards, this.onMoved, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardTimestampTask cardtimestamptask = (CardTimestampTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cardtimestamptask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutableLiveData) this.repository.messages).setValue(new ValueHolder(this.cards.size() + " کارت با موفقیت منتقل شد."));
        // onMoved runs after the message is set, and only if throwOnFailure above did not throw.
        this.onMoved.invoke();
        return Unit.INSTANCE;
    }
}
