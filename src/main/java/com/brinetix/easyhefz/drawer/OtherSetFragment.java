package com.brinetix.easyhefz.drawer;

import aistudio.actions.BackPressCallback;

import app.aigeneration.callbacks.DispatchingClickListener;

import results.ResultCallback;

import ui.ApiConfig;
import ui.ResultContract;
import ui.ResultLauncher;

import app.helpers.DialogManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import checks.NullChecks;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.data.AppDatabase;

import viewbinding.ViewBinder;

public final class OtherSetFragment extends ApiConfig {
    public DialogManager binding;
    /**
     * Registered as a field initializer so the launcher exists before the fragment is started,
     * which activity-result registration requires.
     */
    public final ResultLauncher filePickerLauncher = registerForActivityResult(new ResultContract(6), new ResultCallback(6, this));

    @Override // ui.ApiConfig
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558495, viewGroup, false);
        // id tracks the view currently being looked up so the error below names the one that was
        // missing.
        int id = 2131361996;
        MaterialButton materialButton = (MaterialButton) ViewBinder.findChildView(inflate, 2131361996);
        if (materialButton != null) {
            id = 2131362927;
            TextView textView = (TextView) ViewBinder.findChildView(inflate, 2131362927);
            if (textView != null) {
                // The binding is held only between onCreateView and onDestroyView; outside that
                // window it is null.
                this.binding = new DialogManager((LinearLayout) inflate, materialButton, textView, 9, false);
                // The return value is unused; the call only makes sure the database instance is
                // created before the screen is shown.
                AppDatabase.Companion.getDatabase(requireContext());
                DialogManager dialogBinding = this.binding;
                NullChecks.checkNotNull(dialogBinding);
                LinearLayout root = (LinearLayout) dialogBinding.root;
                NullChecks.checkExpression(root, "getRoot(...)");
                return root;
            }
        }
        // Reached when either required child view is absent from the inflated layout; the message
        // gives that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // ui.ApiConfig
    public final void onDestroyView() {
        called = true;
        // Dropping the binding lets the view hierarchy be collected while the fragment itself is
        // kept.
        this.binding = null;
    }

    @Override // ui.ApiConfig
    public final void onViewCreated(View view) {
        NullChecks.checkParameter(view, "view");
        // Tying the back callback to the view lifecycle removes it automatically when the view is
        // destroyed, so callbacks do not pile up.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(6, this));
        DialogManager dialogBinding = this.binding;
        // Safe only between onCreateView and onDestroyView, because binding is null outside that
        // span.
        NullChecks.checkNotNull(dialogBinding);
        DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(3, this);
        ((MaterialButton) dialogBinding.firstView).setOnClickListener(dispatchingClickListener);
    }
}
