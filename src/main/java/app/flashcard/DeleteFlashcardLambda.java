/*
 * Coroutine body that posts a message naming the deleted card's English word into the view model's
 * message holder, so observers of message and messageData see it.
 */
package app.flashcard;

import N6.Unit;

import T6.SuspendLambda;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.coroutines.Continuation;

import l7.CoroutineScope;

import a7.Function2;

public final class DeleteFlashcardLambda extends SuspendLambda implements Function2 {
    public final AiStudioViewModel this$0;
    public final Flashcard $flashcard;

    public DeleteFlashcardLambda(AiStudioViewModel $receiver, Flashcard $flashcard, Continuation<? super DeleteFlashcardLambda> $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$flashcard = $flashcard;
    }

    /**
     * Copies the view model and card references onto a new instance for the given continuation;
     * the card object itself is shared.
     */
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
        android.support.v4.media.session.b_2.a0($result);
        // The message embeds getEnglishWord of the captured card, read when this runs.
        this.this$0.messageState.k("فلش\u200cکارت '" + this.$flashcard.getEnglishWord() + "' حذف شد.");
        return Unit.INSTANCE;
    }
}
