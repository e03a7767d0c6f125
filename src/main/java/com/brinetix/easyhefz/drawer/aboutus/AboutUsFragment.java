/*
 * Shows a list of tickets and a form for sending a new support message. onCreateView finds the
 * layout's views and wraps the ones it keeps in a MediaItemBinder held in binding; onDestroyView
 * clears it, and every other method needs it set. onViewCreated attaches a VocabAdapter to the
 * list, adds a back-press callback and a click listener on the button, then calls loadTickets.
 * loadTickets shows the list progress bar, hides the list and the empty-state text, and starts
 * LoadUserTicketsContinuation on the IO dispatcher. The handle* methods take a fetch or send
 * outcome, hide the matching progress bar and either update the views or show a toast; a
 * successful send ends in resetForm, which reloads the list.
 */
package com.brinetix.easyhefz.drawer.aboutus;

import app.aigeneration.callbacks.DispatchingClickListener;

import aistudio.actions.BackPressCallback;

import app.dictionary.VocabAdapter;

import androidx.fragment.app.Fragment;

import app.support.LoadUserTicketsContinuation;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui3.MediaItemBinder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.callback.Callback4;

import com.brinetix.easyhefz.api.models.SupportResponse;
import com.brinetix.easyhefz.api.models.TicketDto;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public final class AboutUsFragment extends Fragment {

    public MediaItemBinder binding;
    public VocabAdapter ticketAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated with attachToRoot false: the parent is only used for layout
        // parameters, and the fragment returns the view rather than adding it.
        View inflate = inflater.inflate(2131558482, viewGroup, false);
        // id always holds the resource being looked up, so the exception below names the first
        // view that is missing; if the button is found but the first text input is not, id is
        // 2131362220 when the throw runs.
        int id = 2131362017;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362017);
        if (materialButton != null) {
            id = 2131362220;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362220);
            if (textInputEditText != null) {
                id = 2131362229;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362229);
                if (textInputEditText2 != null) {
                    id = 2131362610;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362610);
                    if (progressBar != null) {
                        id = 2131362611;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362611);
                        if (progressBar2 != null) {
                            id = 2131362659;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362659);
                            if (recyclerView != null) {
                                id = 2131362879;
                                // These text views are checked but not kept, so the layout must
                                // still contain them or inflation fails here.
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362879)) != null) {
                                    id = 2131362880;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362880)) != null) {
                                        id = 2131362901;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362901);
                                        if (textView != null) {
                                            id = 2131362906;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362906)) != null) {
                                                id = 2131362929;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362929)) != null) {
                                                    // In the binder, context holds the button,
                                                    // secondaryHolder and database the two text inputs,
                                                    // rect the list progress bar, location the send
                                                    // progress bar, offset the list and mediaManager the
                                                    // empty-state text.
                                                    this.binding = new MediaItemBinder((NestedScrollView) inflate, materialButton, textInputEditText, textInputEditText2, progressBar, progressBar2, recyclerView, textView);
                                                    NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                                    Intrinsics.checkNotNullExpressionValue(nestedScrollView, "getRoot(...)");
                                                    return nestedScrollView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, because each branch that succeeds
        // returns.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, any handler that reads binding fails its checkNotNull, so callbacks must not
        // reach this fragment once its view is gone.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Callback4 callback4 = new Callback4(2, this);
        this.ticketAdapter = new VocabAdapter(callback4);
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        RecyclerView recyclerView = (RecyclerView) mediaItemBinder.offset;
        recyclerView.setLayoutManager(linearLayoutManager);
        VocabAdapter vocabAdapter = this.ticketAdapter;
        if (vocabAdapter != null) {
            recyclerView.setAdapter(vocabAdapter);
            // The callback is tied to the view lifecycle owner, so it is removed when the view is
            // destroyed and is added again on the next onViewCreated.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(7, this));
            MediaItemBinder mediaItemBinder2 = this.binding;
            Intrinsics.checkNotNull(mediaItemBinder2);
            DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(4, this);
            ((MaterialButton) mediaItemBinder2.context).setOnClickListener(dispatchingClickListener);
            // Loading starts only after the adapter is attached, so handleTicketListResponse
            // always finds ticketAdapter set.
            loadTickets();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ticketAdapter");
        throw null;
    }

    public final void loadTickets() {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.rect).setVisibility(0);
        MediaItemBinder mediaItemBinder2 = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder2);
        ((RecyclerView) mediaItemBinder2.offset).setVisibility(8);
        MediaItemBinder mediaItemBinder3 = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder3);
        ((TextView) mediaItemBinder3.mediaManager).setVisibility(8);
        // The coroutine runs in the fragment's lifecycle scope, not the view's, on the IO
        // dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadUserTicketsContinuation(this, null));
    }

    /**
     * Applies a fetched ticket list on the main thread: the list progress bar is hidden, then the
     * empty-state text or the list is shown. A non-success response only shows the error toast.
     */
    public final void handleTicketListResponse(Response<List<TicketDto>> response) {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.rect).setVisibility(View.GONE);
        // On failure the list and the empty text stay hidden, as loadTickets left them.
        if (!response.isSuccessful()) {
            Toast.makeText(requireContext(), "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0644\u06cc\u0633\u062a \u067e\u06cc\u0627\u0645\u200c\u0647\u0627.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A successful response without a body counts as an empty list.
        List<TicketDto> tickets = response.body();
        if (tickets == null) {
            tickets = Collections.emptyList();
        }
        // An empty result shows only the empty text; the list stays hidden and the adapter keeps
        // whatever rows it had before.
        if (tickets.isEmpty()) {
            ((TextView) mediaItemBinder.mediaManager).setVisibility(View.VISIBLE);
            return;
        }
        ((RecyclerView) mediaItemBinder.offset).setVisibility(View.VISIBLE);
        VocabAdapter vocabAdapter = this.ticketAdapter;
        if (vocabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketAdapter");
            throw null;
        }
        // The ticket variant of the adapter keeps its rows in onItemClick; the list is replaced whole.
        vocabAdapter.onItemClick = tickets;
        // notifyDataSetChanged is needed because the adapter's list was swapped, not edited in
        // place.
        vocabAdapter.notifyDataSetChanged();
    }

    /** A failed ticket-list fetch hides the same progress bar and tells the user. */
    public final void handleTicketListError() {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.rect).setVisibility(View.GONE);
        Toast.makeText(requireContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0627\u0631\u06cc\u062e\u0686\u0647.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends a send: the busy state is undone; success needs an HTTP success code, a body and its
     * success flag, and then clears both fields and reloads the list.
     */
    public final void handleSendMessageResponse(Response<SupportResponse> response) {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.location).setVisibility(View.GONE);
        ((MaterialButton) mediaItemBinder.context).setEnabled(true);
        SupportResponse body = response.body();
        // All three checks must pass; an HTTP 200 whose body has a false success flag still takes
        // the error toast.
        if (response.isSuccessful() && body != null && body.getSuccess()) {
            Toast.makeText(requireContext(), "\u067e\u06cc\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.", Toast.LENGTH_LONG).show();
            // Both text inputs are cleared only on success, so a failed send keeps what the user
            // typed.
            Editable subject = ((TextInputEditText) mediaItemBinder.secondaryHolder).getText();
            if (subject != null) {
                subject.clear();
            }
            Editable message = ((TextInputEditText) mediaItemBinder.database).getText();
            if (message != null) {
                message.clear();
            }
            // resetForm clears the message field's error and calls loadTickets, which shows the
            // list progress bar again.
            resetForm();
        } else {
            Toast.makeText(requireContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_SHORT).show();
        }
    }

    /** A send that failed before any response undoes the busy state. */
    public final void handleSendMessageError() {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.location).setVisibility(View.GONE);
        ((MaterialButton) mediaItemBinder.context).setEnabled(true);
        Toast.makeText(requireContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631: \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_LONG).show();
    }

    /** After a sent message the form is clean again: no field errors, and the list is reloaded to show the new ticket. */
    public final void resetForm() {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((TextInputEditText) mediaItemBinder.database).setError(null);
        loadTickets();
    }
}
