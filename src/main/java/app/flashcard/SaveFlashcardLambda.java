/*
 * Coroutine body that finishes a card save: it schedules or cancels the card's reminder alarm,
 * posts a confirmation naming the card's English word, clears the error and ends the loading
 * state.
 */
package app.flashcard;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.helpers.AlarmHelper;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveFlashcardLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flashcard $card;
    public final AiStudioViewModel this$0;

    public SaveFlashcardLambda(AiStudioViewModel $receiver, Flashcard $card, Continuation $completion) {
        super(2, $completion);
        this.$card = $card;
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveFlashcardLambda(this.this$0, this.$card, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveFlashcardLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Only cards with isReminderActive get scheduleReminder; every other save calls cancel for
        // the card instead, and the posted message differs between the two cases.
        if (this.$card.isReminderActive()) {
            AlarmHelper.scheduleReminder(this.this$0.flashcardHelper, this.$card);
            this.this$0.messageState.setValue("کارت با یادآور ذخیره شد: " + this.$card.getEnglishWord());
        } else {
            this.this$0.flashcardHelper.cancel(this.$card);
            this.this$0.messageState.setValue("کارت ذخیره شد: " + this.$card.getEnglishWord());
        }
        // Both branches end by clearing the error and turning loading off; like the message write,
        // these setValue calls need the main thread.
        this.this$0.errorState.setValue(null);
        this.this$0.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
