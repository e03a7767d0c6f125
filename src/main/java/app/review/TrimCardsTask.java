/*
 * Coroutine body that posts a card-number validation message to the UiManager's messages. The
 * message asks for a number between 1 and the stored upper bound.
 */
package app.review;

import app.helpers.UiManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.media2.ValueHolder;
import util.DebugLog;

public final class TrimCardsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UiManager repository;
    public final int number;

    public TrimCardsTask(UiManager uimanager, int i, Continuation continuation) {
        super(2, continuation);
        this.repository = uimanager;
        this.number = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create carries number into each new instance, so the posted bound matches the one given
        // at construction.
        return new TrimCardsTask(this.repository, this.number, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrimCardsTask trimcardstask = (TrimCardsTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trimcardstask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // number goes with the builder's prefix and the closing text to DebugLog.finish to form
        // the message. The prefix already holds the lower bound 1 in Persian digits.
        this.repository.messages.setValue(new ValueHolder(DebugLog.finish(new StringBuilder("شماره کارت نامعتبر است. لطفا عددی بین ۱ و "), this.number, " وارد کنید.")));
        return Unit.INSTANCE;
    }
}
