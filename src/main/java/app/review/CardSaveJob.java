/*
 * Runs after a card is saved. It brings the card's alarm in line with its reminder flag, posts a
 * matching message to the settings store, and calls launchWork with the chapter id. invoke makes a
 * copy through create and runs invokeSuspend once. In both branches the alarm is scheduled or
 * cancelled before the message is posted, and the reload comes last.
 */
package app.review;

import androidx.lifecycle.F_2;
import app.async.LaunchScope;
import app.coroutines.SuspendBlock;
import app.core.NoValue;
import app.functions.TwoArgFunction;
import app.helpers.AlarmHelper;
import app.media2.ValueHolder;
import app.ui.ReminderController;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.coroutines.Continuation;

// Schedules or cancels the card's reminder, posts a message and reloads the chapter.
public final class CardSaveJob extends SuspendBlock implements TwoArgFunction {
    public final Flashcard card;
    public final ReminderController viewModel;
    /**
     * Used only by the final launchWork call; copied into every copy that create makes.
     */
    public final int chapterId;

    public CardSaveJob(
            int chapterId, ReminderController viewModel,
            Flashcard card, Continuation continuation) {
        super(2, continuation);
        this.card = card;
        this.viewModel = viewModel;
        this.chapterId = chapterId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardSaveJob(this.chapterId, this.viewModel, this.card, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CardSaveJob) create((LaunchScope) coroutineScope, (Continuation) continuation)).invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        Flashcard card = this.card;
        // The flag is read once, so the alarm action and the message always agree. If it is
        // active, the job schedules the alarm and reports that a reminder was set; otherwise it
        // cancels the alarm and reports a plain save.
        boolean isReminderActive = card.isReminderActive();
        ReminderController deps = this.viewModel;
        if (isReminderActive) {
            // scheduleReminder is a static helper that takes the helper instance, while
            // cancellation is an instance call. Both paths cast the alarmHelper field, so a field
            // of another type fails here.
            AlarmHelper.scheduleReminder((AlarmHelper) deps.alarmHelper, card);
            F_2 store = (F_2) deps.settingsStore;
            store.k(new ValueHolder("کارت ذخیره شد و یادآور تنظیم گردید."));
        } else {
            ((AlarmHelper) deps.alarmHelper).cancelReminder(card);
            F_2 store = (F_2) deps.settingsStore;
            store.k(new ValueHolder("کارت با موفقیت ذخیره شد."));
        }
        // Runs in both branches after the message, so the chapter is reloaded whether or not a
        // reminder was set.
        deps.launchWork(this.chapterId);
        return NoValue.INSTANCE;
    }
}
