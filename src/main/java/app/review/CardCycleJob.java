/*
 * Builds a message after a card's review-cycle membership changes and hands it to the controller's
 * settings store. Given a scope and a continuation, invoke makes a copy through create that holds
 * that continuation. It then runs invokeSuspend on the copy once, passing NoValue.INSTANCE as the
 * prior result. The body completes in a single step and returns NoValue.INSTANCE.
 */
package app.review;

import androidx.lifecycle.F_2;
import app.async.LaunchScope;
import app.coroutines.SuspendBlock;
import app.core.NoValue;
import app.functions.TwoArgFunction;
import app.media2.ValueHolder;
import app.text.DebugLog;
import app.ui.ReminderController;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.coroutines.Continuation;

// Posts whether the card was added to or removed from the review cycle.
public final class CardCycleJob extends SuspendBlock implements TwoArgFunction {
    /**
     * Picks between the added and removed messages; set at construction and carried into every
     * copy that create makes.
     */
    public final boolean added;
    public final Flashcard card;
    public final ReminderController viewModel;

    public CardCycleJob(
            ReminderController viewModel,
            Flashcard card, Continuation continuation,
            boolean added) {
        // The 2 matches the two arguments that invoke accepts: a scope and a continuation.
        super(2, continuation);
        this.added = added;
        this.card = card;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardCycleJob(this.viewModel, this.card, continuation, this.added);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // create ignores the scope argument beyond the cast; the copy shares this job's card,
        // controller and flag.
        return ((CardCycleJob) create((LaunchScope) coroutineScope, (Continuation) continuation)).invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String message;
        android.support.v4.media.session.b_2.a0(obj);
        if (this.added) {
            // In the added case DebugLog.concatMessage joins the fixed text with the card's
            // getDay1() value; the removed case uses a fixed string.
            message = DebugLog.concatMessage("فلش‌کارت به چرخه مرور اضافه شد. اولین مرور: ", this.card.getDay1());
        } else {
            message = "فلش‌کارت از چرخه مرور خارج شد.";
        }
        // The settingsStore field is cast to F_2 here, so a store of any other type throws
        // ClassCastException at this point.
        F_2 store = (F_2) this.viewModel.settingsStore;
        store.k(new ValueHolder(message));
        return NoValue.INSTANCE;
    }
}
