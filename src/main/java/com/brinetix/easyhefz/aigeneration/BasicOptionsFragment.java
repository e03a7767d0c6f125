/*
 * Inflates a layout with four required buttons and keeps them in an OptionsBinding while the view
 * exists. In onViewCreated each button gets a FragmentClickListener for this fragment with index 0
 * to 3, in layout order. onDestroyView drops the binding, so it is non-null only between
 * onCreateView and onDestroyView.
 */
package com.brinetix.easyhefz.aigeneration;

import androidx.fragment.app.Fragment;

import model.OptionsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.R;

import androidx.viewbinding.ViewBindings;

import app.aigeneration.callbacks.FragmentClickListener;

public final class BasicOptionsFragment extends Fragment {
    public OptionsBinding basicOptionsBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_basic_options, container, false);
        // id always holds the last id looked up, so the exception at the end names the first
        // missing button; if thirdButton is absent, the message names thirdButton's resource.
        int id = R.id.firstButton;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
        if (firstButton != null) {
            id = R.id.secondButton;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
            if (secondButton != null) {
                id = R.id.thirdButton;
                MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                if (thirdButton != null) {
                    id = R.id.fourthButton;
                    MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                    if (fourthButton != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        // The binding has to be set before returning because onViewCreated reads
                        // it straight away.
                        this.basicOptionsBinding = new OptionsBinding(root, firstButton, secondButton, thirdButton, fourthButton);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding views after they are destroyed; any
        // later access fails the checkNotNull calls in onViewCreated.
        this.basicOptionsBinding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MaterialButton firstButton;
        OptionsBinding fragmentBasicOptionsBinding = this.basicOptionsBinding;
        Intrinsics.checkNotNull(fragmentBasicOptionsBinding);
        firstButton = (MaterialButton)fragmentBasicOptionsBinding.firstButton;

        // The index lets one listener class tell the four buttons apart: 0 for the first up to 3
        // for the fourth.
        FragmentClickListener firstClickListener = new FragmentClickListener(this, 0);
        firstButton.setOnClickListener(firstClickListener);

        fragmentBasicOptionsBinding = this.basicOptionsBinding;
        Intrinsics.checkNotNull(fragmentBasicOptionsBinding);
        ((MaterialButton) fragmentBasicOptionsBinding.secondButton).setOnClickListener(new FragmentClickListener(this, 1));

        fragmentBasicOptionsBinding = this.basicOptionsBinding;
        Intrinsics.checkNotNull(fragmentBasicOptionsBinding);
        ((MaterialButton) fragmentBasicOptionsBinding.thirdButton).setOnClickListener(new FragmentClickListener(this, 2));

        fragmentBasicOptionsBinding = this.basicOptionsBinding;
        Intrinsics.checkNotNull(fragmentBasicOptionsBinding);
        ((MaterialButton) fragmentBasicOptionsBinding.fourthButton).setOnClickListener(new FragmentClickListener(this, 3));
    }
}
