package app.flashcard;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body run after a flashcard is deleted; it only posts a confirmation message that names
 * the card's English word.
 */
public final class DeleteFlashcardLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiStudioViewModel this$0;
    public final Flashcard $flashcard;

    public DeleteFlashcardLambda(AiStudioViewModel $receiver, Flashcard $flashcard, Continuation<? super DeleteFlashcardLambda> $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$flashcard = $flashcard;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteFlashcardLambda(this.this$0, this.$flashcard, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteFlashcardLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.this$0.messageState.setValue("فلش\u200cکارت '" + this.$flashcard.getEnglishWord() + "' حذف شد.");
        return Unit.INSTANCE;
    }
}
