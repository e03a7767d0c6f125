/*
 * Coroutine body that shows a card with a chosen media item. It selects the item in the view
 * model's media manager, reads the media type with true as the argument, and works out the card's
 * position from the queue. It then passes a fresh CardState to the view model's _cardState through
 * k. The constructor without a continuation, together with run(), lets the body execute directly
 * with no coroutine machinery.
 */
package app.review.state;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import o7.O_2;
import app.review.ReviewQueue;

public final class LoadMediaCoroutine extends SuspendLambda implements Function2 {
    public final ReviewViewModel this$0;
    public final MediaItem $mediaItem;
    public final Flashcard $card;

    public LoadMediaCoroutine(ReviewViewModel $outer, MediaItem mediaItem, Flashcard card, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $outer;
        this.$mediaItem = mediaItem;
        this.$card = card;
    }

    /** For a caller that runs the body at once (LoadFrontMedia, on the main thread): no continuation. */
    public LoadMediaCoroutine(ReviewViewModel $outer, MediaItem mediaItem, Flashcard card) {
        this($outer, mediaItem, card, null);
    }

    /** Runs the body once, now. */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadMediaCoroutine(this.this$0, this.$mediaItem, this.$card, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // As in the other coroutines, each invoke creates a new instance, and Unit is returned
        // whatever the body gives.
        LoadMediaCoroutine loadMediaCoroutine = (LoadMediaCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadMediaCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ReviewViewModel viewModel = this.this$0;
        viewModel.mediaManager.select(this.$mediaItem);
        String currentMediaType = viewModel.mediaManager.getCurrentMediaType(true);
        ReviewQueue queue = viewModel.queue;
        // Position in the session: cards already taken out of the queue
        int currentIndex = queue.total - ((ArrayList) queue.items).size();
        int totalCards = queue.total;
        // The state is built from scratch rather than copied, so every field of the previous state
        // is replaced.
        CardState cardState = new CardState(this.$card, currentIndex, totalCards, currentMediaType);
        O_2 cardStateFlow = viewModel._cardState;
        cardStateFlow.k(null, cardState);
        return Unit.INSTANCE;
    }
}
