/*
 * A fragment that inflates a layout holding one button and one text view, keeps them in a binding
 * that is valid only between onCreateView and onDestroyView, and fails fast if either view is
 * missing. Once the view exists, onViewCreated wires the button's click and the activity's back
 * press to helper objects built with this fragment. An activity-result launcher is registered when
 * the fragment is constructed.
 */
package com.brinetix.easyhefz.drawer;

import aistudio.actions.BackPressCallback;

import app.aigeneration.callbacks.DispatchingClickListener;

import results.ResultCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;

import app.helpers.OtherSetBinding;

import android.content.Intent;
import android.os.Bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.data.AppDatabase;

public final class OtherSetFragment extends Fragment {
    public OtherSetBinding binding;
    /**
     * Registered in a field initializer, during construction, which meets the rule that result
     * launchers be registered before the fragment starts; it is public, so code holding this
     * fragment can launch it.
     */
    public final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(6, this));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558495, viewGroup, false);
        // id records which view is being looked up, so the exception below names whichever
        // required child is missing.
        int id = 2131361996;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131361996);
        if (materialButton != null) {
            id = 2131362927;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362927);
            if (textView != null) {
                this.binding = new OtherSetBinding((LinearLayout) inflate, materialButton, textView);
                AppDatabase.getDatabase(requireContext());
                OtherSetBinding dialogBinding = this.binding;
                Intrinsics.checkNotNull(dialogBinding);
                LinearLayout root = (LinearLayout) dialogBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        // Reached only when one of the two required children is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not held; any binding access after this and before
        // the next onCreateView fails the not-null checks.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and is not stacked again when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(6, this));
        OtherSetBinding dialogBinding = this.binding;
        Intrinsics.checkNotNull(dialogBinding);
        DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(3, this);
        ((MaterialButton) dialogBinding.selectButton).setOnClickListener(dispatchingClickListener);
    }
}
