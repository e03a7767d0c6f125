/*
 * Sets up a summary screen from an inflated layout whose button gets a DispatchingClickListener of
 * kind 25. onCreate requires four children: the button, a progress bar and two text views. It
 * keeps only the root and the button in the ButtonHolder binding, and nothing else is filled in
 * here.
 */
package com.brinetix.easyhefz.utils;

import app.aigeneration.callbacks.DispatchingClickListener;

import app.ui.ButtonHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

public final class NightSummaryActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreate and read right after to attach the click listener.
     */
    public ButtonHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root is attached only by setContentView below.
        View view = getLayoutInflater().inflate(2131558430, null, false);
        // The lookups are nested in this order, and the first absent child goes to its own else
        // branch, whose NullPointerException names that child's resource; for example 2131362809
        // when only the title is missing.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131362003);
        if (button != null) {
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362607);
            if (progressBar != null) {
                TextView summaryText = (TextView) ViewBindings.findChildViewById(view, 2131362808);
                if (summaryText != null) {
                    TextView summaryTitle = (TextView) ViewBindings.findChildViewById(view, 2131362809);
                    if (summaryTitle != null) {
                        // The root is cast to ConstraintLayout here and for setContentView, so the
                        // layout's root must be one.
                        this.binding = new ButtonHolder((ConstraintLayout) view, button);
                        setContentView((ConstraintLayout) view);
                        ButtonHolder binding = this.binding;
                        if (binding != null) {
                            // The listener is attached only after setContentView has installed the
                            // view tree.
                            binding.button.setOnClickListener(new DispatchingClickListener(25, this));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        int r5 = 2131362809;
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r5)));
                    }
                } else {
                    int r5 = 2131362808;
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r5)));
                }
            } else {
                int r5 = 2131362607;
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r5)));
            }
        } else {
            int r5 = 2131362003;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r5)));
        }
    }
}
