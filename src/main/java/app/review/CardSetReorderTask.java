/*
 * Coroutine body that posts a message to the UiManager's messages, in a ValueHolder, saying the
 * card or cards were moved to the end of the list.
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

public final class CardSetReorderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UiManager repository;

    public CardSetReorderTask(UiManager uimanager, Continuation continuation) {
        super(2, continuation);
        this.repository = uimanager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance with the same UiManager is made per continuation. invoke runs its body at
        // once and returns Unit.
        return new CardSetReorderTask(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardSetReorderTask cardsetreordertask = (CardSetReorderTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cardsetreordertask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result, so the message is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.repository.messages.setValue(new ValueHolder("کارت(ها) به انتهای لیست منتقل شدند."));
        return Unit.INSTANCE;
    }
}
