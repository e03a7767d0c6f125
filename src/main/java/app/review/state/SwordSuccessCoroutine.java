/*
 * Has no suspension point: invokeSuspend runs once, straight through, with no label. It reads the
 * review repository's preferences and adds the card id, as text, to the string set under
 * KEY_REVIEWED_IDS. It then writes the set back, drops the queue's head and shows the next card.
 */
package app.review.state;

import android.content.SharedPreferences;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A won sword game takes the card out of today's review: its id joins the ids reviewed today and
 * the next card is shown.
 */
public final class SwordSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flashcard card;
    public final ReviewViewModel viewModel;

    public SwordSuccessCoroutine(Flashcard card, Continuation continuation, ReviewViewModel viewModel) {
        super(2, continuation);
        this.card = card;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SwordSuccessCoroutine(this.card, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SwordSuccessCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SharedPreferences preferences = (SharedPreferences) this.viewModel.getReviewRepository().getPreferences();
        // The stored set must not be changed in place, so a copy gets the new id.
        Set<String> stored = preferences.getStringSet(ReviewViewModel.KEY_REVIEWED_IDS, new LinkedHashSet<>());
        // getStringSet may still return null, and both branches give a new set that can be
        // changed. Adding an id that is already stored leaves the set as it was.
        Set<String> reviewed = stored != null ? new LinkedHashSet<>(stored) : new LinkedHashSet<>();
        reviewed.add(String.valueOf(this.card.getId()));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next card is shown without waiting on storage.
        preferences.edit().putStringSet(ReviewViewModel.KEY_REVIEWED_IDS, reviewed).apply();
        // This drops the queue's head, not this.card, so the card must still be current when this
        // runs.
        this.viewModel.getCardQueue().removeCurrent();
        this.viewModel.showNextCard();
        return Unit.INSTANCE;
    }
}
