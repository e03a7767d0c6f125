package app.review;

import app.helpers.UiManager;

import kotlin.coroutines.Continuation;

import app.media2.ValueHolder;
import strings.DebugLog;

/**
 * Reports an invalid card number. DebugLog.buildMessage places number between the fixed prefix and
 * suffix of the message. create carries number over unchanged.
 */
public final class TrimCardsTask extends T6.m_2 implements a7.e_2 {
    public final UiManager repository;
    public final int number;

    public TrimCardsTask(UiManager uimanager, int i, Continuation continuation) {
        super(2, continuation);
        this.repository = uimanager;
        this.number = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrimCardsTask(this.repository, this.number, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrimCardsTask trimcardstask = (TrimCardsTask) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        trimcardstask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ((androidx.lifecycle.F_2) this.repository.messages).k(new ValueHolder(DebugLog.buildMessage(new StringBuilder("شماره کارت نامعتبر است. لطفا عددی بین ۱ و "), this.number, " وارد کنید.")));
        return N6.p_2.a;
    }
}
