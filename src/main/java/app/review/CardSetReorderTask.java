package app.review;

import app.helpers.UiManager;

import kotlin.coroutines.Continuation;

import app.media2.ValueHolder;

/**
 * Coroutine step that wraps a fixed confirmation text in a ValueHolder and hands it to
 * repository.messages via k. The repository is its only state, so create just copies it.
 */
public final class CardSetReorderTask extends T6.m_2 implements a7.e_2 {
    public final UiManager repository;

    public CardSetReorderTask(UiManager uimanager, Continuation continuation) {
        super(2, continuation);
        this.repository = uimanager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardSetReorderTask(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardSetReorderTask cardsetreordertask = (CardSetReorderTask) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        cardsetreordertask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ((androidx.lifecycle.F_2) this.repository.messages).k(new ValueHolder("کارت(ها) به انتهای لیست منتقل شدند."));
        return N6.p_2.a;
    }
}
