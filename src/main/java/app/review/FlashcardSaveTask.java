/*
 * Applies a reminder toggle for one card. According to the enabled flag it schedules or cancels
 * the card's alarm through AlarmHelper, then sets a message on the settings LiveData that names
 * the new state. Unlike the other jobs here it builds directly on Kotlin's SuspendLambda and Unit.
 * invoke still makes a copy through create and runs invokeSuspend once.
 */
package app.review;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.helpers.AlarmHelper;
import app.media2.ValueHolder;
import app.ui.ReminderController;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.coroutines.Continuation;

// Turns the card's reminder on or off and posts the new state.
public final class FlashcardSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Drives both the alarm action and the state word in the message; the card's own reminder flag
     * is not consulted.
     */
    public final boolean enabled;
    public final ReminderController viewModel;
    public final Flashcard card;

    public FlashcardSaveTask(
            ReminderController viewModel,
            Flashcard flashcard,
            Continuation continuation, boolean enabled) {
        // Arity 2 tells the coroutine runtime that this lambda takes a scope and a continuation.
        super(2, continuation);
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.card = flashcard;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlashcardSaveTask(this.viewModel, this.card, continuation, this.enabled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FlashcardSaveTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the resumed result holds an exception, so a failed start
        // never reaches the alarm code.
        kotlin.ResultKt.throwOnFailure(obj);
        Flashcard card = this.card;
        boolean enabled = this.enabled;
        ReminderController deps = this.viewModel;
        if (enabled) {
            AlarmHelper.scheduleReminder((AlarmHelper) deps.alarmHelper, card);
        } else {
            ((AlarmHelper) deps.alarmHelper).cancelReminder(card);
        }
        // MutableLiveData.setValue must be called on the main thread, so this body has to run
        // there or setValue throws.
        MutableLiveData store = (MutableLiveData) deps.settingsStore;

        String message;
        if (enabled) {
            message = "فعال";
        } else {
            message = "غیرفعال";
        }
        // Puts the word for active (enabled true) or inactive (enabled false) into the middle of a
        // fixed sentence.
        store.setValue(new ValueHolder("یادآور برای این کارت " + message + " شد."));
        return Unit.INSTANCE;
    }
}
