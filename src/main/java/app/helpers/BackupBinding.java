/*
 * Holds the backup screen's root and three views typed only as View: primaryView is the export
 * button, secondaryView the progress bar and tertiaryView the import button. Button or progress
 * methods therefore need a cast.
 */
package app.helpers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_backup: the export button, the progress bar and the import button.
 */
public final class BackupBinding {
    public final ConstraintLayout root;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;

    public BackupBinding(ConstraintLayout root, MaterialButton exportButton, ProgressBar progressBar, MaterialButton importButton) {
        this.root = root;
        this.primaryView = exportButton;
        this.secondaryView = progressBar;
        this.tertiaryView = importButton;
    }
}
