/*
 * Runs after a card is deleted: it sends a fixed confirmation message to the controller's settings
 * store, then calls launchWork with the stored item id. invoke makes a copy through create and
 * runs its single step, which returns NoValue.INSTANCE.
 */
package app.review;

import androidx.lifecycle.F_2;
import app.async.LaunchScope;
import app.coroutines.SuspendBlock;
import app.core.NoValue;
import app.functions.TwoArgFunction;
import app.media2.ValueHolder;
import app.ui.ReminderController;

import kotlin.coroutines.Continuation;

// Posts a confirmation message for a deleted card, then reloads the given item.
public final class CardDeleteJob extends SuspendBlock implements TwoArgFunction {
    public final ReminderController viewModel;
    /**
     * Passed unchanged to launchWork after the message; copied into each copy that create makes.
     */
    public final int itemId;

    public CardDeleteJob(ReminderController viewModel, int itemId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.itemId = itemId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardDeleteJob(this.viewModel, this.itemId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CardDeleteJob) create((LaunchScope) coroutineScope, (Continuation) continuation)).invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ReminderController deps = this.viewModel;
        F_2 store = (F_2) deps.settingsStore;
        // The message goes out before launchWork, so it has already been sent even if launchWork
        // throws.
        store.k(new ValueHolder("کارت با موفقیت حذف شد."));
        deps.launchWork(itemId);
        return NoValue.INSTANCE;
    }
}
