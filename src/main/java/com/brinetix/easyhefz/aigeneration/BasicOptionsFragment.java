package com.brinetix.easyhefz.aigeneration;

import fragments.Fragment;

import model.OptionsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import jvm.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.R;

import viewbinding.ViewBinder;

import callbacks.ButtonClickListener;

public final class BasicOptionsFragment extends Fragment {
    public OptionsBinding basicOptionsBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_basic_options, container, false);
        int id = R.id.firstButton;
        MaterialButton firstButton = (MaterialButton) ViewBinder.findRequiredView(inflate, id);
        if (firstButton != null) {
            id = R.id.secondButton;
            MaterialButton secondButton = (MaterialButton) ViewBinder.findRequiredView(inflate, id);
            if (secondButton != null) {
                id = R.id.thirdButton;
                MaterialButton thirdButton = (MaterialButton) ViewBinder.findRequiredView(inflate, id);
                if (thirdButton != null) {
                    id = R.id.fourthButton;
                    MaterialButton fourthButton = (MaterialButton) ViewBinder.findRequiredView(inflate, id);
                    if (fourthButton != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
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
        // Clearing the binding lets the view tree be released while the fragment lives on; reading
        // it after this point throws.
        this.basicOptionsBinding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MaterialButton firstButton;
        OptionsBinding fragmentBasicOptionsBinding = this.basicOptionsBinding;
        // The binding is set in onCreateView, which runs before this, so the null check only fails
        // if that order breaks.
        Intrinsics.checkNotNull(fragmentBasicOptionsBinding);
        firstButton = (MaterialButton)fragmentBasicOptionsBinding.firstButton;

        ButtonClickListener firstClickListener = new ButtonClickListener(this, 0);
        firstButton.setOnClickListener(firstClickListener);

        fragmentBasicOptionsBinding = this.basicOptionsBinding;
        Intrinsics.checkNotNull(fragmentBasicOptionsBinding);
        ((MaterialButton) fragmentBasicOptionsBinding.secondButton).setOnClickListener(new ButtonClickListener(this, 1));

        fragmentBasicOptionsBinding = this.basicOptionsBinding;
        Intrinsics.checkNotNull(fragmentBasicOptionsBinding);
        ((MaterialButton) fragmentBasicOptionsBinding.thirdButton).setOnClickListener(new ButtonClickListener(this, 2));

        fragmentBasicOptionsBinding = this.basicOptionsBinding;
        Intrinsics.checkNotNull(fragmentBasicOptionsBinding);
        ((MaterialButton) fragmentBasicOptionsBinding.fourthButton).setOnClickListener(new ButtonClickListener(this, 3));
    }
}
