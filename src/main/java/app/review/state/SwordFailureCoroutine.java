/*
 * Runs after a lost sword game. resetReviewDates(today) rewrites the card's dates, and the review
 * repository saves the card. Only after that save completes does the queue move its current card
 * to the tail and show the next card. label records whether the save has started, so a resumed run
 * skips the reset and goes straight to the shared tail.
 */
package app.review.state;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.time.LocalDate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A lost sword game resets the card ("the card is reset", as the game says when it is given up):
 * its review dates start again from today and are saved, the card goes to the end of the queue and
 * the next card is shown.
 */
public final class SwordFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flashcard card;
    public final ReviewViewModel viewModel;
    public int label;

    public SwordFailureCoroutine(Flashcard card, Continuation continuation, ReviewViewModel viewModel) {
        super(2, continuation);
        this.card = card;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SwordFailureCoroutine(this.card, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SwordFailureCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The queued card itself is reset, so it shows its new schedule when it comes round.
                this.card.resetReviewDates(LocalDate.now());
                // Set before the save, so a suspended save resumes into case 1 and neither resets
                // nor saves again.
                label = 1;
                if (this.viewModel.getReviewRepository().saveReview(this.card, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed save is rethrown here, so the queue is left as it was and no next card
                // is shown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached on both the direct and the resumed path, only after the save. requeueCurrent
        // moves the queue's head, not this.card, so the card must still be current when this runs.
        this.viewModel.getCardQueue().requeueCurrent();
        this.viewModel.showNextCard();
        return Unit.INSTANCE;
    }
}
