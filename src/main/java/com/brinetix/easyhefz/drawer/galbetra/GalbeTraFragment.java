/*
 * Shows a list of packs with a progress bar and a text view, all driven by a GalbeTraViewModel. S
 * inflates the layout and keeps its three views in a DialogManager binding; T detaches the list
 * adapter and drops that binding. c0 gets the view model from a second DialogManager built from a
 * view-model store, a factory and creation extras, then creates a StoreDownloadAdapter with three
 * GalbeTraObserver callbacks and attaches it. It then passes seven view-model fields (packs,
 * isLoading, error, selectedIds, progress, message, result) to e(), each with the owner from I()
 * and an ObserverWrapper around its own GalbeTraObserver. clearPacks is a static helper that
 * resets the adapter's two id sets; it needs both viewModel and packsAdapter set.
 */
package com.brinetix.easyhefz.drawer.galbetra;

import app.aigeneration.callbacks.ObserverWrapper;

import app.dictionary.ViewModelFactory;

import M1.A_2;
import M1.f0_2;

import app.helpers.DialogManager;

import O6.z_2;

import Q1.d_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.galbetra.ui.GalbeTraObserver;

import app.store.GalbeTraViewModel;

import app.flashcard.ui2.StoreDownloadAdapter;

import kotlin.jvm.internal.Intrinsics;

import b7.u_2;

import java.util.Set;

public final class GalbeTraFragment extends A_2 {

    public DialogManager binding;
    public GalbeTraViewModel viewModel;
    public StoreDownloadAdapter packsAdapter;

    /**
     * Throws UninitializedPropertyAccessException if called before c0 has set viewModel or
     * packsAdapter.
     */
    public static final void clearPacks(GalbeTraFragment galbeTraFragment) {
        GalbeTraViewModel galbeTraViewModel = galbeTraFragment.viewModel;
        if (galbeTraViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Set set = (Set) galbeTraViewModel.selectedIds.d();
        StoreDownloadAdapter packsAdapter = galbeTraFragment.packsAdapter;
        if (packsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packsAdapter");
            throw null;
        }
        // The chained assignment gives selectedIds and markedIds the same object, z_2.m, before
        // d() is called on the adapter.
        packsAdapter.selectedIds = packsAdapter.markedIds = z_2.m;
        packsAdapter.d();
    }

    @Override
    public final View S(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false; the root is returned and not added to the parent here.
        View inflate = inflater.inflate(2131558494, viewGroup, false);
        // id tracks the lookup in progress, so the exception below names the first missing view.
        int id = 2131362607;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362607);
        if (progressBar != null) {
            id = 2131362638;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362638);
            if (recyclerView != null) {
                id = 2131362806;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362806);
                if (textView != null) {
                    // The binding keeps the root, the progress bar, the list and the text view;
                    // its recyclerView field is the list that T and c0 use.
                    this.binding = new DialogManager((RelativeLayout) inflate, progressBar, recyclerView, textView, 8);
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                    return relativeLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void T() {
        this.R = true;
        DialogManager dialogManager = this.binding;
        Intrinsics.checkNotNull(dialogManager);
        RecyclerView recyclerView = (RecyclerView) dialogManager.recyclerView;
        // The adapter outlives the view in packsAdapter, so it is detached from the RecyclerView
        // before the binding is dropped.
        recyclerView.setAdapter(null);
        this.binding = null;
    }

    @Override
    public final void c0(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The factory is built from h0() and passed, together with the store and extras, into the
        // provider below.
        ViewModelFactory viewModelFactory = new ViewModelFactory(h0(), 2);
        ViewModelStore viewModelStore = u();
        d_2 creationExtras = j();
        DialogManager viewModelProvider = new DialogManager(viewModelStore, viewModelFactory, creationExtras);
        b7.d_2 modelClass = u_2.a(GalbeTraViewModel.class);
        String qualifiedName = modelClass.b();
        // A class without a qualified name cannot give a key, so the request is refused before
        // get() runs.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form ViewModelProvider uses by default, so every call against the
        // same store returns the same GalbeTraViewModel, even when the view is recreated.
        this.viewModel = (GalbeTraViewModel) viewModelProvider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        GalbeTraObserver galbeTraObserver = new GalbeTraObserver(this, 6);
        GalbeTraObserver galbeTraObserver2 = new GalbeTraObserver(this, 7);
        GalbeTraObserver galbeTraObserver3 = new GalbeTraObserver(this, 8);
        // Callbacks 6, 7 and 8 go to the adapter; a new adapter is made on every c0, while the
        // view model may be the same instance as before.
        this.packsAdapter = new StoreDownloadAdapter(galbeTraObserver, galbeTraObserver2, galbeTraObserver3);
        DialogManager dialogManager = this.binding;
        Intrinsics.checkNotNull(dialogManager);
        StoreDownloadAdapter storeDownloadAdapter = this.packsAdapter;
        if (storeDownloadAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packsAdapter");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) dialogManager.recyclerView;
        // The list comes from the binding made in S, so c0 must run after S and before T.
        recyclerView.setAdapter(storeDownloadAdapter);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        GalbeTraViewModel galbeTraViewModel = this.viewModel;
        if (galbeTraViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        f0_2 viewLifecycleOwner = I();
        GalbeTraObserver galbeTraObserver4 = new GalbeTraObserver(this, 0);
        // packsAdapter is assigned above, before any observer is registered; clearPacks requires
        // it and throws otherwise.
        galbeTraViewModel.packs.e(viewLifecycleOwner, new ObserverWrapper(galbeTraObserver4, 8));
        GalbeTraViewModel galbeTraViewModel2 = this.viewModel;
        if (galbeTraViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        f0_2 viewLifecycleOwner2 = I();
        GalbeTraObserver galbeTraObserver5 = new GalbeTraObserver(this, 1);
        // Each field gets its own GalbeTraObserver index, so indices 0 to 5 and 9 are used here,
        // and none of them is shared with the adapter's three.
        galbeTraViewModel2.isLoading.e(viewLifecycleOwner2, new ObserverWrapper(galbeTraObserver5, 8));
        GalbeTraViewModel galbeTraViewModel3 = this.viewModel;
        if (galbeTraViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        f0_2 viewLifecycleOwner3 = I();
        GalbeTraObserver galbeTraObserver6 = new GalbeTraObserver(this, 2);
        galbeTraViewModel3.error.e(viewLifecycleOwner3, new ObserverWrapper(galbeTraObserver6, 8));
        GalbeTraViewModel galbeTraViewModel4 = this.viewModel;
        if (galbeTraViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        f0_2 viewLifecycleOwner4 = I();
        GalbeTraObserver galbeTraObserver7 = new GalbeTraObserver(this, 3);
        galbeTraViewModel4.selectedIds.e(viewLifecycleOwner4, new ObserverWrapper(galbeTraObserver7, 8));
        GalbeTraViewModel galbeTraViewModel5 = this.viewModel;
        if (galbeTraViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        f0_2 viewLifecycleOwner5 = I();
        GalbeTraObserver galbeTraObserver8 = new GalbeTraObserver(this, 4);
        galbeTraViewModel5.progress.e(viewLifecycleOwner5, new ObserverWrapper(galbeTraObserver8, 8));
        GalbeTraViewModel galbeTraViewModel6 = this.viewModel;
        if (galbeTraViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        f0_2 viewLifecycleOwner6 = I();
        GalbeTraObserver galbeTraObserver9 = new GalbeTraObserver(this, 5);
        galbeTraViewModel6.message.e(viewLifecycleOwner6, new ObserverWrapper(galbeTraObserver9, 8));
        GalbeTraViewModel galbeTraViewModel7 = this.viewModel;
        if (galbeTraViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        f0_2 viewLifecycleOwner7 = I();
        GalbeTraObserver galbeTraObserver10 = new GalbeTraObserver(this, 9);
        // result is registered last and uses index 9, the one index not used in the run of fields
        // above.
        galbeTraViewModel7.result.e(viewLifecycleOwner7, new ObserverWrapper(galbeTraObserver10, 8));
    }
}
