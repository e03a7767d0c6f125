/*
 * Reports a bulk deletion. It builds a message from the size of the card list, posts it to the
 * settings store, then calls launchWork with the chapter id. invoke makes a copy through create
 * that holds the given continuation and runs its single step.
 */
package app.review;

import androidx.lifecycle.F_2;
import app.async.LaunchScope;
import app.coroutines.SuspendBlock;
import app.core.NoValue;
import app.functions.TwoArgFunction;
import app.media2.ValueHolder;
import app.ui.ReminderController;

import java.util.List;

import kotlin.coroutines.Continuation;

// Posts how many cards were deleted, then reloads the chapter.
public final class CardsDeleteJob extends SuspendBlock implements TwoArgFunction {
    public final ReminderController viewModel;
    /**
     * A raw List used only for its size; its elements are never read. The copy from create
     * receives the same list reference, so changes to the list before the job runs change the
     * count.
     */
    public final List cards;
    public final int chapterId;

    public CardsDeleteJob(
            int chapterId, ReminderController viewModel,
            List cards, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.cards = cards;
        this.chapterId = chapterId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardsDeleteJob(this.chapterId, this.viewModel, this.cards, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CardsDeleteJob) create((LaunchScope) coroutineScope, (Continuation) continuation)).invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ReminderController deps = this.viewModel;
        F_2 store = (F_2) deps.settingsStore;
        // The count leads the text: a three-element list gives "3" followed by the fixed suffix,
        // and an empty list gives "0". A null list throws NullPointerException here.
        store.k(new ValueHolder(this.cards.size() + " کارت حذف شد."));
        deps.launchWork(this.chapterId);
        return NoValue.INSTANCE;
    }
}
