package com.brinetix.easyhefz.utils;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of the voice-category layout (fragment_auto_category_build) of AutoCategoryBuildFragment:
 * the root, the record toggle, the progress bar and the status text. The first commit names this
 * role with the shared placeholder app.helpers.UiManager (role 4); it has its own class here.
 */
public final class UiManager {
    public final LinearLayout root;
    public final ImageButton button;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final int role;

    public UiManager(LinearLayout root, ImageButton button, ProgressBar progressBar, TextView statusText, int role) {
        this.root = root;
        this.button = button;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.role = role;
    }
}
