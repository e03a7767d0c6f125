/*
 * A two-argument suspend lambda that, when run, hides the progress bar in the fragment's binding
 * and shows a short toast with a fixed message. It keeps only the AboutUsFragment it acts on.
 * invoke builds a fresh instance through create, runs that instance's body once with Unit, and
 * discards the body's result.
 */
package app.support;

import android.widget.ProgressBar;
import android.widget.Toast;

import async.CoroutineScope;

import checks.Checks;

import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;

import core.Unit;

import coroutines.SuspendLambda;

import functions.Function2;

import kotlin.coroutines.Continuation;

import app.ui3.MediaItemBinder;

public final class DateFetchError extends SuspendLambda implements Function2 {
    public final AboutUsFragment $fragment;

    public DateFetchError(AboutUsFragment aboutUsFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = aboutUsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each continuation gets a new instance that shares the same fragment reference, so a
        // single lambda object can be started more than once.
        return new DateFetchError(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((DateFetchError) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // check the value the coroutine was resumed with
        android.support.v4.media.session.b_2.a0(obj);
        AboutUsFragment aboutUsFragment = this.$fragment;
        MediaItemBinder mediaItemBinder = aboutUsFragment.binding;
        // The binding field is read from the fragment and checked for null before its rect view is
        // cast and set to visibility 8, which is View.GONE.
        Checks.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.rect).setVisibility(8);
        // Duration 0 is Toast.LENGTH_SHORT, and requireContext throws if the fragment is not
        // attached.
        Toast.makeText(aboutUsFragment.requireContext(),
                "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0627\u0631\u06cc\u062e\u0686\u0647.",
                0).show();
        return Unit.INSTANCE;
    }
}
