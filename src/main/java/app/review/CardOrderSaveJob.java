/*
 * Sends a fixed confirmation that the new card order was saved to the controller's settings store.
 * invoke makes a copy through create that holds the caller's continuation, then runs its one-step
 * body.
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

// Posts a message that the new card order was saved.
public final class CardOrderSaveJob extends SuspendBlock implements TwoArgFunction {
    public final ReminderController viewModel;

    /**
     * Only the controller is captured; the message is constant, so every run posts the same text.
     */
    public CardOrderSaveJob(ReminderController viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardOrderSaveJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CardOrderSaveJob) create((LaunchScope) coroutineScope, (Continuation) continuation)).invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        F_2 store = (F_2) this.viewModel.settingsStore;
        // Unlike the delete and save jobs, no launchWork call follows, so this job triggers no
        // reload.
        store.k(new ValueHolder("ترتیب جدید کارت‌ها ذخیره شد."));
        return NoValue.INSTANCE;
    }
}
