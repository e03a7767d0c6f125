package com.brinetix.easyhefz.drawer.aboutus;

import app.aigeneration.callbacks.DispatchingClickListener;

import aistudio.actions.BackPressCallback;

import app.dictionary.VocabAdapter;

import M1.A_2;

import app.support.LoadUserTicketsContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.W_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui3.MediaItemBinder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import l7.H_2;

import functions.Callback4;

/**
 * binding is set by S and cleared by T. c0 and loadTickets dereference it through checkNotNull, so
 * they must only run between those two calls.
 */
public final class AboutUsFragment extends A_2 {

    public MediaItemBinder binding;
    public VocabAdapter ticketAdapter;

    @Override
    public final View S(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is cast to NestedScrollView below, so the layout's top element must be one.
        View inflate = inflater.inflate(2131558482, viewGroup, false);
        // id always holds the child currently being looked up, so the exception at the end names
        // exactly the first one that is missing.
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
                                // These TextViews are only required to exist; none of them is kept
                                // in the binding.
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void T() {
        this.R = true;
        // After this, a late loadTickets call fails in checkNotNull instead of touching views that
        // are no longer shown.
        this.binding = null;
    }

    @Override
    public final void c0(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Callback4 callback4 = new Callback4(2, this);
        // A new adapter is built every time c0 runs, so a recreated view never reuses the adapter
        // of an earlier one.
        this.ticketAdapter = new VocabAdapter(callback4);
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        h0();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        RecyclerView recyclerView = (RecyclerView) mediaItemBinder.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        VocabAdapter vocabAdapter = this.ticketAdapter;
        if (vocabAdapter != null) {
            recyclerView.setAdapter(vocabAdapter);
            g0().b().a(I(), new BackPressCallback(7, this));
            MediaItemBinder mediaItemBinder2 = this.binding;
            Intrinsics.checkNotNull(mediaItemBinder2);
            DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(4, this);
            ((MaterialButton) mediaItemBinder2.mainView).setOnClickListener(dispatchingClickListener);
            // Loading starts only after the adapter is attached and the button is wired, so
            // whatever the load produces has a list to go to.
            loadTickets();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ticketAdapter");
        throw null;
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE. The progress bar is shown and the list and text are
     * hidden before the load is handed off, so old rows stay out of sight while it runs.
     */
    public final void loadTickets() {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.loadingBar).setVisibility(0);
        MediaItemBinder mediaItemBinder2 = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder2);
        ((RecyclerView) mediaItemBinder2.recyclerView).setVisibility(8);
        MediaItemBinder mediaItemBinder3 = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder3);
        ((TextView) mediaItemBinder3.textView).setVisibility(8);
        l7.A_2.u(W_2.g(this), H_2.b, null, new LoadUserTicketsContinuation(this, null), 2);
    }
}
