/*
 * Holds the views of fragment_basic_options as fields, so a screen reads each button directly;
 * getRoot hands back the layout's root, as ViewBinding requires.
 */
package model;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_basic_options: the four generation-mode buttons.
 */
public final class OptionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;
    public final View fourthButton;

    /**
     * No lookups happen here: whoever builds the binding passes in views already found, in this
     * order.
     */
    public OptionsBinding(ConstraintLayout rootView, View firstButton, View secondButton, View thirdButton, View fourthButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
