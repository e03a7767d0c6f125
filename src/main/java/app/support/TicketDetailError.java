/*
 * A two-argument suspend lambda that reports an exception on a TicketDetailFragment. It hides the
 * progress bar in the binding's location field and shows a short toast made of a fixed prefix
 * followed by the exception message. The exception is kept in a field so that create can pass it
 * on to each new instance.
 */
package app.support;

import android.widget.ProgressBar;
import android.widget.Toast;

import async.CoroutineScope;

import checks.Checks;

import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment;

import core.Unit;

import coroutines.SuspendLambda;

import functions.Function2;

import kotlin.coroutines.Continuation;

import app.ui3.MediaItemBinder;

public final class TicketDetailError extends SuspendLambda implements Function2 {
    public final TicketDetailFragment $fragment;
    /**
     * This is the exception whose message is appended to the toast text. It is never thrown again.
     */
    public final Exception $e;

    public TicketDetailError(TicketDetailFragment ticketDetailFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$fragment = ticketDetailFragment;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TicketDetailError(this.$fragment, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TicketDetailError) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // check the value the coroutine was resumed with
        android.support.v4.media.session.b_2.a0(obj);
        TicketDetailFragment ticketDetailFragment = this.$fragment;
        MediaItemBinder mediaItemBinder = ticketDetailFragment.binding;
        Checks.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.location).setVisibility(8);
        // If getMessage returns null, string concatenation appends the text "null" after the
        // prefix.
        Toast.makeText(ticketDetailFragment.requireContext(), "\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647: " + this.$e.getMessage(), 0).show();
        return Unit.INSTANCE;
    }
}
