/*
 * Inflates the model generation layout, which must contain both btn_model_menu and search, and
 * keeps only the first in a ButtonHolder. onViewCreated attaches a DispatchingClickListener with
 * index 0 to that button, and onDestroyView drops the holder.
 */
package com.brinetix.easyhefz.aigeneration;

import app.aigeneration.callbacks.DispatchingClickListener;

import app.ui.ButtonHolder;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.R;

import androidx.viewbinding.ViewBindings;

public final class ModelGenerationFragment extends Fragment {
    public ButtonHolder modelGenerationBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_model_generation, container, false);
        int id = R.id.btn_model_menu;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
        if (materialButton != null) {
            id = R.id.search;
            // The search button is only checked for presence; it is neither stored nor given a
            // listener.
            if ((MaterialButton) ViewBindings.findChildViewById(inflate, id) != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                this.modelGenerationBinding = new ButtonHolder(root, materialButton);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        // id holds the last id looked up, so the message names whichever required button is
        // missing first.
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the holder so no destroyed view is kept.
        this.modelGenerationBinding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ButtonHolder fragmentModelGenerationBinding = this.modelGenerationBinding;
        Intrinsics.checkNotNull(fragmentModelGenerationBinding);
        // Only btn_model_menu, stored as the holder's button, receives a click listener.
        fragmentModelGenerationBinding.button.setOnClickListener(new DispatchingClickListener(0, this));
    }
}
