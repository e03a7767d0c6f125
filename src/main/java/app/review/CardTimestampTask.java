package app.review;

import app.helpers.UiManager;

import java.util.List;

import kotlin.coroutines.Continuation;

import aistudio.view.DependencyProvider;
import app.media2.ValueHolder;

/**
 * Builds the message from the card count, so an empty list reports 0. invoke creates a fresh
 * instance with the same list and callback before running it.
 */
public final class CardTimestampTask extends T6.m_2 implements a7.e_2 {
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
        return new CardTimestampTask(this.repository, this.cards, this.onMoved, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardTimestampTask cardtimestamptask = (CardTimestampTask) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        cardtimestamptask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ((androidx.lifecycle.F_2) this.repository.messages).k(new ValueHolder(this.cards.size() + " کارت با موفقیت منتقل شد."));
        // onMoved runs only after the message has been handed over, so if k throws, it is skipped.
        this.onMoved.invoke();
        return N6.p_2.a;
    }
}
