/*
 * A two-argument suspend lambda that shows a ticket-list response in an AboutUsFragment. It hides
 * the progress bar in the binding's rect field. On success it treats a null body as an empty list.
 * An empty list makes the mediaManager text view visible, while a non-empty list makes the offset
 * RecyclerView visible and hands the list to ticketAdapter. A failed response shows a short toast
 * instead.
 */
package app.support;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import async.CoroutineScope;

import checks.Checks;

import collections.EmptyList;

import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;

import core.Unit;

import coroutines.SuspendLambda;

import dictionary.VocabAdapter3;

import functions.Function2;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import app.ui3.MediaItemBinder;

public final class TicketListUpdate extends SuspendLambda implements Function2 {
    public final AboutUsFragment $fragment;
    public final Response $response;

    public TicketListUpdate(AboutUsFragment aboutUsFragment, Response response, Continuation continuation) {
        super(2, continuation);
        this.$fragment = aboutUsFragment;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TicketListUpdate(this.$fragment, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TicketListUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // check the value the coroutine was resumed with
        android.support.v4.media.session.b_2.a0(obj);
        AboutUsFragment aboutUsFragment = this.$fragment;
        MediaItemBinder mediaItemBinder = aboutUsFragment.binding;
        Checks.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.rect).setVisibility(8);
        Response response = this.$response;
        if (response.isSuccessful()) {

            List arrayList = (List) response.body();
            // With EmptyList as the fallback, a successful response without a body takes the same
            // path as an empty list.
            if (arrayList == null) {
                arrayList = EmptyList.INSTANCE;
            }
            // Each branch sets only one view to VISIBLE (0) and hides nothing, so the two views
            // are never switched against each other here.
            if (arrayList.isEmpty()) {

                MediaItemBinder mediaItemBinder2 = aboutUsFragment.binding;
                Checks.checkNotNull(mediaItemBinder2);
                ((TextView) mediaItemBinder2.mediaManager).setVisibility(0);

            } else {
                MediaItemBinder mediaItemBinder3 = aboutUsFragment.binding;
                Checks.checkNotNull(mediaItemBinder3);
                ((RecyclerView) mediaItemBinder3.offset).setVisibility(0);
                VocabAdapter3 vocabAdapter3 = aboutUsFragment.ticketAdapter;
                // If uninitialized returns, throw null stops the method with a
                // NullPointerException, so the list is never assigned to a missing adapter.
                if (vocabAdapter3 == null) {
                    Checks.uninitialized("ticketAdapter");
                    throw null;
                }
                // The response list is stored by reference in data, and every row is rebound
                // afterwards.
                vocabAdapter3.data = arrayList;
                vocabAdapter3.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(aboutUsFragment.requireContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0644\u06cc\u0633\u062a \u067e\u06cc\u0627\u0645\u200c\u0647\u0627.",
                    0).show();
        }
        return Unit.INSTANCE;
    }
}
