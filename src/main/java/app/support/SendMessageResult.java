/*
 * A two-argument suspend lambda that applies the result of a support-message request to an
 * AboutUsFragment. It first hides the progress bar and re-enables the button, whatever the
 * outcome. A response counts as a success only when it is HTTP-successful, has a non-null
 * SupportResponse body, and that body reports success. On success it shows a long toast, clears
 * two text fields and calls resetForm. Otherwise it shows a short toast.
 */
package app.support;

import android.text.Editable;
import android.widget.ProgressBar;
import android.widget.Toast;

import async.CoroutineScope;

import checks.Checks;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.api.models.SupportResponse;
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;

import core.Unit;

import coroutines.SuspendLambda;

import functions.Function2;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import app.ui3.MediaItemBinder;

public final class SendMessageResult extends SuspendLambda implements Function2 {
    public final AboutUsFragment $fragment;
    /**
     * The Retrofit response is captured when the lambda is built and passed on to each instance
     * made by create.
     */
    public final Response $response;

    public SendMessageResult(AboutUsFragment aboutUsFragment, Response response, Continuation continuation) {
        super(2, continuation);
        this.$fragment = aboutUsFragment;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendMessageResult(this.$fragment, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SendMessageResult) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // check the value the coroutine was resumed with
        android.support.v4.media.session.b_2.a0(obj);
        AboutUsFragment aboutUsFragment = this.$fragment;
        MediaItemBinder mediaItemBinder = aboutUsFragment.binding;
        Checks.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.location).setVisibility(8);
        MediaItemBinder mediaItemBinder2 = aboutUsFragment.binding;
        Checks.checkNotNull(mediaItemBinder2);
        ((MaterialButton) mediaItemBinder2.context).setEnabled(true);
        // The controls are restored before this check, so both branches leave the button enabled
        // and the bar hidden.
        Response response = this.$response;
        AboutUsFragment aboutUsFragment2 = this.$fragment;
        SupportResponse body;
        // All three conditions are tested left to right, and body is assigned only once
        // isSuccessful is true. For example, a 200 response with a null body, or one whose
        // getSuccess is false, falls through to the failure toast.
        if (response.isSuccessful() && (body = (SupportResponse) response.body()) != null && body.getSuccess()) {
            Toast.makeText(aboutUsFragment2.requireContext(),
                    "\u067e\u06cc\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.",
                    1).show();
            MediaItemBinder mediaItemBinder3 = aboutUsFragment2.binding;
            Checks.checkNotNull(mediaItemBinder3);
            // getText may return null, so each field is cleared only when it has an Editable.
            Editable text = ((TextInputEditText) mediaItemBinder3.secondaryHolder).getText();
            if (text != null) {
                text.clear();
            }
            MediaItemBinder mediaItemBinder4 = aboutUsFragment2.binding;
            Checks.checkNotNull(mediaItemBinder4);
            Editable text2 = ((TextInputEditText) mediaItemBinder4.database).getText();
            if (text2 != null) {
                text2.clear();
            }
            // resetForm runs only after both text fields have been emptied.
            aboutUsFragment2.resetForm();
        } else {
            Toast.makeText(aboutUsFragment2.requireContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                    0).show();
        }
        return Unit.INSTANCE;
    }
}
