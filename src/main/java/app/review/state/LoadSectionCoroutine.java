/*
 * Coroutine body that loads one named section. The given cards go into the view model's card
 * queue, and totalCards in the card state becomes the list size. It then shows a message naming
 * the section: with the card count when the list is non-empty, and a different message when it is
 * empty. It runs to its end without suspending.
 */
package app.review.state;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.review.ReviewQueue;

public final class LoadSectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewViewModel this$0;
    public final List $cards;
    public final String $sectionName;

    public LoadSectionCoroutine(ReviewViewModel $outer, List cards, String sectionName, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $outer;
        this.$cards = cards;
        this.$sectionName = sectionName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadSectionCoroutine(this.this$0, this.$cards, this.$sectionName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadSectionCoroutine loadSectionCoroutine = (LoadSectionCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadSectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ReviewViewModel viewModel = this.this$0;
        ReviewQueue queue = viewModel.getCardQueue();
        List cards = this.$cards;
        // The queue is loaded before totalCards is published, and both take their size from the
        // same list.
        queue.load(cards);
        MutableStateFlow cardStateFlow = viewModel.getCardState();
        // Mask 11 leaves card, currentIndex and currentMediaType as they were and changes only
        // totalCards. Example: an empty section gives totalCards 0.
        CardState cardState = CardState.copy$default((CardState) cardStateFlow.getValue(), cards.size(), null, 11);
        cardStateFlow.setValue(cardState);
        boolean empty = cards.isEmpty();
        String sectionName = this.$sectionName;
        if (!empty) {
            // sectionName is inserted as given. A null name would be joined in as the text null.
            viewModel.showMessage("\u0628\u062e\u0634 " + sectionName + " \u0628\u0627 " + cards.size()
                    + " \u06a9\u0627\u0631\u062a \u0622\u0645\u0627\u062f\u0647 \u0645\u0631\u0648\u0631 \u0627\u0633\u062a.");
        } else {
            viewModel.showMessage("\u06a9\u0627\u0631\u062a\u06cc \u062f\u0631 \u0628\u062e\u0634 " + sectionName
                    + " \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");
        }
        return Unit.INSTANCE;
    }
}
