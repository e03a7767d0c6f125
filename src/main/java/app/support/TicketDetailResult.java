/*
 * A two-argument suspend lambda that applies a ticket-detail response to a TicketDetailFragment.
 * It always hides the progress bar first, then branches on the response. A successful response
 * with a body replaces the message adapter's list with the body's messages and refreshes it. A 403
 * shows one short toast, and any other failure shows another. A successful response with a null
 * body changes nothing beyond hiding the progress bar.
 */
package app.support;

import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import async.CoroutineScope;

import checks.Checks;

import com.brinetix.easyhefz.api.models.TicketDetailDto;
import com.brinetix.easyhefz.api.models.TicketMessageDto;
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment;

import core.Unit;

import coroutines.SuspendLambda;

import app.dictionary.ContentAdapter;

import functions.Function2;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import app.ui3.MediaItemBinder;

public final class TicketDetailResult extends SuspendLambda implements Function2 {
    public final TicketDetailFragment $fragment;
    public final Response $response;

    public TicketDetailResult(TicketDetailFragment ticketDetailFragment, Response response, Continuation continuation) {
        super(2, continuation);
        this.$fragment = ticketDetailFragment;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TicketDetailResult(this.$fragment, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TicketDetailResult) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        Response response = this.$response;
        TicketDetailFragment ticketDetailFragment2 = this.$fragment;
        // Retrofit treats codes 200 to 299 as successful. A non-successful code reaches the 403
        // test, and everything else falls to the last branch.
        if (response.isSuccessful()) {
            TicketDetailDto body = (TicketDetailDto) response.body();
            if (body != null) {
                ContentAdapter contentAdapter = ticketDetailFragment2.messageAdapter;
                // messageAdapter must be set before this runs. The throw null raises a
                // NullPointerException if uninitialized returns, so the method never goes on with
                // a null adapter.
                if (contentAdapter == null) {
                    Checks.uninitialized("messageAdapter");
                    throw null;
                }
                List<TicketMessageDto> messages = body.getMessages();
                Checks.checkParameter(messages, "newList");
                // The list is assigned by reference, and notifyDataSetChanged rebinds every row
                // instead of computing a diff.
                contentAdapter.items = messages;
                contentAdapter.notifyDataSetChanged();
                // When there are messages, j0 receives the index of the last one, so 12 messages
                // give 11. An empty list skips the call, which would otherwise receive -1.
                if (!body.getMessages().isEmpty()) {
                    MediaItemBinder mediaItemBinder2 = ticketDetailFragment2.binding;
                    Checks.checkNotNull(mediaItemBinder2);
                    ((RecyclerView) mediaItemBinder2.offset).j0(body.getMessages().size() - 1);
                }
            }
        } else if (response.code() == 403) {
            // Code 403 is separated from the other HTTP failures and gets its own short toast.
            Toast.makeText(ticketDetailFragment2.requireContext(),
                    "\u0634\u0645\u0627 \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u062a\u06cc\u06a9\u062a \u0631\u0627 \u0646\u062f\u0627\u0631\u06cc\u062f",
                    0).show();
        } else {
            Toast.makeText(ticketDetailFragment2.requireContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u06cc\u0627\u0645\u200c\u0647\u0627",
                    0).show();
        }
        return Unit.INSTANCE;
    }
}
