/*
 * A two-argument suspend lambda that resets the send controls of an AboutUsFragment after a
 * failure. It hides the progress bar in the binding's location field, re-enables the button in its
 * context field and shows a long toast with a fixed message. Its create and invoke work as in
 * DateFetchError: a fresh instance per continuation, with the body run once and Unit returned.
 */
package app.support;

import android.widget.ProgressBar;
import android.widget.Toast;

import async.CoroutineScope;

import checks.Checks;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;

import core.Unit;

import coroutines.SuspendLambda;

import functions.Function2;

import kotlin.coroutines.Continuation;

import app.ui3.MediaItemBinder;

public final class SendMessageFailure extends SuspendLambda implements Function2 {
    public final AboutUsFragment $fragment;

    public SendMessageFailure(AboutUsFragment aboutUsFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = aboutUsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendMessageFailure(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SendMessageFailure) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // check the value the coroutine was resumed with
        android.support.v4.media.session.b_2.a0(obj);
        AboutUsFragment aboutUsFragment = this.$fragment;
        MediaItemBinder mediaItemBinder = aboutUsFragment.binding;
        // The binding is read from the fragment and checked again before each view it touches, not
        // held across steps.
        Checks.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.location).setVisibility(8);
        MediaItemBinder mediaItemBinder2 = aboutUsFragment.binding;
        // Re-enabling the button lets the user try the send again.
        Checks.checkNotNull(mediaItemBinder2);
        ((MaterialButton) mediaItemBinder2.context).setEnabled(true);
        // Duration 1 is Toast.LENGTH_LONG, unlike the short toasts in the other failure lambdas
        // here.
        Toast.makeText(aboutUsFragment.requireContext(),
                "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631: \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.",
                1).show();
        return Unit.INSTANCE;
    }
}
