/*
 * Shows a list backed by FlashcardsViewModel, with a progress bar beside it. S inflates the layout
 * and stores the root, progress bar and RecyclerView in a TtsRepository held as binding, and T
 * drops that binding again. c0 reads binding.second, so it relies on S having run first. It gets
 * the FlashcardsViewModel, gives the list an EntryListAdapter, pairs the packs, loading, error and
 * message fields with FragmentCallback kinds 0 to 3, and finally hands a FetchPacksCoroutine for
 * that view model to l7.A_2.u.
 */
package com.brinetix.easyhefz.drawer.personalflashcard;

import app.aigeneration.callbacks.ObserverWrapper;

import aistudio.actions.BackPressCallback;

import app.dictionary.ViewModelFactory;

import M1.A_2;

import N3.m_2;

import app.helpers.TtsRepository;

import app.viewmodel.FetchPacksCoroutine;
import viewmodel.FlashcardsViewModel;
import viewmodel.FragmentCallback;

import app.dictionary2.EntryListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.W_2;
import androidx.lifecycle.f0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b7.j_2;
import b7.u_2;

import z3.a_2;

public final class PersonaSiteFlashcardsFragment extends A_2 {

    public FlashcardsViewModel viewModel;
    /**
     * Non-null only between S and T; c0 takes the list from its second slot.
     */
    public TtsRepository binding;
    public EntryListAdapter packsAdapter;

    @Override
    public final View S(LayoutInflater inflater, ViewGroup container) {
        j_2.f(inflater, "inflater");
        View view = inflater.inflate(2131558496, container, false);
        // Starts at the progress bar's id and is switched to the list's id before the second
        // lookup, so the exception below names whichever child was absent first; with the progress
        // bar present and the list missing it holds 2131362636 when the throw runs.
        int missingId = 2131362612;
        ProgressBar progressBar = (ProgressBar) a_2.c(view, 2131362612);
        if (progressBar != null) {
            missingId = 2131362636;
            RecyclerView recyclerView = (RecyclerView) a_2.c(view, 2131362636);
            if (recyclerView != null) {
                // The inflated root itself is the LinearLayout that goes into TtsRepository and is
                // returned.
                LinearLayout root = (LinearLayout) view;
                this.binding = new TtsRepository(root, progressBar, recyclerView);
                j_2.e(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void T() {
        R = true;
        this.binding = null;
    }

    @Override
    public final void c0(View view) {
        j_2.f(view, "view");
        g0().b().a(I(), new BackPressCallback(10, this));
        // The view model comes from an m_2 built from u(), this factory and j(), and is queried
        // with the class and the key below.
        ViewModelFactory factory = new ViewModelFactory(h0(), 2);
        f0_2 store = u();
        Q1.d_2 extras = j();
        m_2 provider = new m_2(store, factory, extras);
        b7.d_2 viewModelClass = u_2.a(FlashcardsViewModel.class);
        String className = viewModelClass.b();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key the view model provider uses by default
        this.viewModel = (FlashcardsViewModel) provider.q(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // Kind 4 belongs to the adapter; kinds 0 to 3 go to the four view-model fields below, each
        // wrapped as ObserverWrapper kind 9.
        this.packsAdapter = new EntryListAdapter(new FragmentCallback(this, 4));
        TtsRepository binding = this.binding;
        j_2.c(binding);
        EntryListAdapter adapter = this.packsAdapter;
        if (adapter == null) {
            j_2.m("packsAdapter");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.second;
        recyclerView.setAdapter(adapter);
        h0();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        FlashcardsViewModel vm = this.viewModel;
        if (vm == null) {
            j_2.m("viewModel");
            throw null;
        }
        // Each of these four calls pairs I() with one field and one callback kind: packs 0,
        // loading 1, error 2, message 3.
        vm.packs.e(I(), new ObserverWrapper(new FragmentCallback(this, 0), 9));
        FlashcardsViewModel vm2 = this.viewModel;
        if (vm2 == null) {
            j_2.m("viewModel");
            throw null;
        }
        vm2.loading.e(I(), new ObserverWrapper(new FragmentCallback(this, 1), 9));
        FlashcardsViewModel vm3 = this.viewModel;
        if (vm3 == null) {
            j_2.m("viewModel");
            throw null;
        }
        vm3.error.e(I(), new ObserverWrapper(new FragmentCallback(this, 2), 9));
        FlashcardsViewModel vm4 = this.viewModel;
        if (vm4 == null) {
            j_2.m("viewModel");
            throw null;
        }
        vm4.message.e(I(), new ObserverWrapper(new FragmentCallback(this, 3), 9));
        FlashcardsViewModel vm5 = this.viewModel;
        if (vm5 == null) {
            j_2.m("viewModel");
            throw null;
        }
        // Comes last, so the adapter and all four callbacks are attached before
        // FetchPacksCoroutine is handed over with the same view model.
        l7.A_2.u(W_2.i(vm5), null, null, new FetchPacksCoroutine(vm5, null), 3);
    }
}
