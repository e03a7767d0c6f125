/*
 * Coroutine body that switches the media item on the current card. It selects the item in the view
 * model's media manager and asks for the media type with the isPlaying flag. It then passes a copy
 * of the current card state, with only the media type changed, to _cardState through k. It
 * completes without suspending.
 */
package app.review.state;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import o7.O_2;

public final class ToggleMediaCoroutine extends SuspendLambda implements Function2 {
    public final ReviewViewModel this$0;
    public final MediaItem $mediaItem;
    public final boolean $isPlaying;

    public ToggleMediaCoroutine(ReviewViewModel $outer, MediaItem mediaItem, boolean isPlaying, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $outer;
        this.$mediaItem = mediaItem;
        this.$isPlaying = isPlaying;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ToggleMediaCoroutine(this.this$0, this.$mediaItem, this.$isPlaying, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is created for each invoke, and Unit is returned.
        ToggleMediaCoroutine toggleMediaCoroutine = (ToggleMediaCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        toggleMediaCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ReviewViewModel viewModel = this.this$0;
        viewModel.mediaManager.select(this.$mediaItem);
        boolean isPlaying = this.$isPlaying;
        String currentMediaType = viewModel.mediaManager.getCurrentMediaType(isPlaying);
        O_2 cardStateFlow = viewModel._cardState;
        // Mask 7 keeps card, currentIndex and totalCards, so the 0 passed for totalCards is
        // ignored. Only currentMediaType takes the new value.
        CardState cardState = CardState.copy$default((CardState) cardStateFlow.getValue(), 0, currentMediaType, 7);
        cardStateFlow.k(null, cardState);
        return Unit.INSTANCE;
    }
}
