/*
 * A two-argument suspend lambda that reports an exception on a TicketDetailFragment after a send.
 * It differs from TicketDetailError in one way: it also re-enables the button in secondaryHolder.
 * It therefore undoes both changes SendClickListener makes before launching a send. It then shows
 * a short toast with a fixed prefix and the exception message.
 */
package app.support;

import android.widget.ProgressBar;
import android.widget.Toast;

import async.CoroutineScope;

import checks.Checks;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment;

import core.Unit;

import coroutines.SuspendLambda;

import functions.Function2;

import kotlin.coroutines.Continuation;

import app.ui3.MediaItemBinder;

public final class TicketDetailFailure extends SuspendLambda implements Function2 {
    public final TicketDetailFragment $fragment;
    public final Exception $e;

    public TicketDetailFailure(TicketDetailFragment ticketDetailFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$fragment = ticketDetailFragment;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TicketDetailFailure(this.$fragment, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TicketDetailFailure) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // check the value the coroutine was resumed with
        android.support.v4.media.session.b_2.a0(obj);
        TicketDetailFragment ticketDetailFragment = this.$fragment;
        MediaItemBinder mediaItemBinder = ticketDetailFragment.binding;
        // The button is re-enabled first and the bar hidden second, and the binding is checked
        // before each use.
        Checks.checkNotNull(mediaItemBinder);
        ((MaterialButton) mediaItemBinder.secondaryHolder).setEnabled(true);
        MediaItemBinder mediaItemBinder2 = ticketDetailFragment.binding;
        Checks.checkNotNull(mediaItemBinder2);
        ((ProgressBar) mediaItemBinder2.location).setVisibility(8);
        // A null exception message is rendered as the text "null" by the concatenation.
        Toast.makeText(ticketDetailFragment.requireContext(), "\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647: " + this.$e.getMessage(), 0).show();
        return Unit.INSTANCE;
    }
}
