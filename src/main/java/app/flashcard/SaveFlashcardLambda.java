package app.flashcard;

import N6.Unit;

import T6.SuspendLambda;

import app.helpers.AlarmHelper;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.coroutines.Continuation;

import l7.CoroutineScope;

import a7.Function2;

/**
 * Coroutine body that persists a card, posts a message and leaves the view model out of the
 * loading state.
 */
public final class SaveFlashcardLambda extends SuspendLambda implements Function2 {
    public final Flashcard $card;
    public final AiStudioViewModel this$0;

    public SaveFlashcardLambda(AiStudioViewModel $receiver, Flashcard $card, Continuation<? super SaveFlashcardLambda> $completion) {
        this.$card = $card;
        this.this$0 = $receiver;
        super(2, $completion);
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
        android.support.v4.media.session.b_2.a0($result);
        // Cards with an active reminder go through scheduleReminder; save is called only when the
        // reminder is off.
        if (this.$card.isReminderActive()) {
            AlarmHelper.scheduleReminder(this.this$0.flashcardHelper, this.$card);
            this.this$0.messageState.k("کارت با یادآور ذخیره شد: " + this.$card.getEnglishWord());
        } else {
            this.this$0.flashcardHelper.save(this.$card);
            this.this$0.messageState.k("کارت ذخیره شد: " + this.$card.getEnglishWord());
        }
        // Both branches clear the earlier error and end loading, always after the message is
        // posted.
        this.this$0.errorState.k(null);
        this.this$0.loadingState.k(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
