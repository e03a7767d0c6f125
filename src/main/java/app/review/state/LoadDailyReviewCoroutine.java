/*
 * Coroutine body that starts a daily review. It fills the view model's card queue with the given
 * cards, sets totalCards in the card state to the list size, then shows a message. For a non-empty
 * list the message gives the card count, and it adds the overdue figure when the second element
 * returned by countDueAndOverdue for the review cards is above zero. An empty list gets a separate
 * message instead. There are no suspension points, so the body runs to its end in one call.
 */
package app.review.state;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadDailyReviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewViewModel this$0;
    public final List $cards;
    public final List $reviewCards;

    public LoadDailyReviewCoroutine(ReviewViewModel $outer, List cards, List reviewCards, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $outer;
        this.$cards = cards;
        this.$reviewCards = reviewCards;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDailyReviewCoroutine(this.this$0, this.$cards, this.$reviewCards, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance bound to the completion and runs it. The value
        // invokeSuspend returns is dropped, and Unit is always returned.
        LoadDailyReviewCoroutine loadDailyReviewCoroutine = (LoadDailyReviewCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadDailyReviewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ReviewViewModel viewModel = this.this$0;
        List cards = this.$cards;
        viewModel.getCardQueue().load(cards);
        MutableStateFlow cardStateFlow = viewModel.getCardState();
        // Mask 11 keeps card, currentIndex and currentMediaType and replaces only totalCards.
        // Example: a list of 12 cards gives totalCards 12.
        CardState cardState = CardState.copy$default((CardState) cardStateFlow.getValue(), cards.size(), null, 11);
        cardStateFlow.setValue(cardState);
        if (!cards.isEmpty()) {
            // This is computed only for a non-empty list. reviewCards is read only here, while
            // cards drives both the queue and the count.
            int overdueCount = ((Number) d7.ViewUtils.countDueAndOverdue(this.$reviewCards).getSecond()).intValue();
            String overdueInfo = overdueCount > 0
                    ? " \u06a9\u0647 " + overdueCount
                    + " \u0639\u062f\u062f \u0622\u0646 \u0645\u0639\u0648\u0642\u0647 \u0627\u0633\u062a" : "";
            viewModel.showMessage("\u0634\u0645\u0627 " + cards.size()
                    + " \u06a9\u0627\u0631\u062a \u0628\u0631\u0627\u06cc \u0645\u0631\u0648\u0631 \u0631\u0648\u0632\u0627\u0646\u0647 \u062f\u0627\u0631\u06cc\u062f"
                    + overdueInfo
                    + ". \u0628\u0631\u0627\u06cc \u0634\u0631\u0648\u0639 \u0631\u0648\u06cc '\u0634\u0631\u0648\u0639 \u0645\u0631\u0648\u0631' \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f.");
        } else {
            viewModel.showMessage("\u06a9\u0627\u0631\u062a\u06cc \u0628\u0631\u0627\u06cc \u0645\u0631\u0648\u0631 \u0631\u0648\u0632\u0627\u0646\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");
        }
        return Unit.INSTANCE;
    }
}
