/*
 * Holds direct references to a header's app bar, two buttons, a text view and an overlay, taken
 * from a MediaItemBinder and its CoordinatorLayout, and changes their text and visibility.
 * updateLabel writes a label with a count suffix onto the primary button. setControlsVisible,
 * which showChapters also drives, fixes the visibility of the app bar and both buttons and
 * switches only the overlay on its boolean. The getters hand the two buttons out to callers.
 */
package app.flashcard.view;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.ui3.MediaItemBinder;

import kotlin.jvm.internal.Intrinsics;

public final class ControlsHolder {
    public final AppBarLayout appBar;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleView;
    public final View overlay;

    /**
     * Casts the binding's loosely typed fields to concrete widget types, so a binding whose
     * database, mediaManager or secondaryHolder field holds another view type fails here with
     * ClassCastException.
     */
    public ControlsHolder(MediaItemBinder binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        AppBarLayout appBarLayout = (AppBarLayout) binding.database;
        this.appBar = appBarLayout;
        MaterialButton materialButton = (MaterialButton) binding.mediaManager;
        this.primaryButton = materialButton;
        MaterialButton materialButton2 = (MaterialButton) binding.secondaryHolder;
        this.secondaryButton = materialButton2;
        View view = (CoordinatorLayout) binding.context;
        // Both lookups search the coordinator's subtree by resource id and yield null when no view
        // matches; setControlsVisible tolerates a null overlay, while titleView is stored as
        // found.
        this.titleView = (TextView) view.findViewById(2131362810);
        this.overlay = view.findViewById(2131362663);
    }

    public final void updateLabel(int i, String str, String str2) {
        String curBookName;
        // The count suffix is built up front: for i = 3 it is " (3)", and only the branch with a
        // non-empty str2 uses it.
        StringBuilder sb = new StringBuilder(" (");
        sb.append(i);
        sb.append(")");
        String title = sb.toString();
        // A null or empty str2 selects a fixed label that ignores both str and i.
        if (str2 == null || str2.length() == 0) {
            curBookName = "\u062f\u0633\u062a\u0647\u200c\u0627\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f";
        } else {
            // A null str is replaced by a fixed fallback text, so with str = null, str2 = "B" and
            // i = 2 the label ends in "<fallback> - B (2)".
            if (str == null) {
                str = "\u067e\u06cc\u0634\u200c\u0641\u0631\u0636";
            }
            curBookName = "\u062f\u0633\u062a\u0647 \u0641\u0639\u0644\u06cc: " + str + " - " + str2 + title;
        }
        MaterialButton materialButton = this.primaryButton;
        // Skips setText and setSelected when the button already shows an equal label, so repeated
        // calls with the same arguments leave the button untouched.
        if (!Intrinsics.areEqual(materialButton.getText(), curBookName)) {
            materialButton.setText(curBookName);
            materialButton.setSelected(true);
        }
    }

    /**
     * Whatever z is, the app bar and primary button end up VISIBLE (0) and the secondary button
     * GONE (8); only the overlay follows z. Each visibility is written only when it differs from
     * its target.
     */
    public final void setControlsVisible(boolean z) {
        AppBarLayout appBar = this.appBar;
        if (appBar.getVisibility() != 0) {
            appBar.setVisibility(0);
        }
        MaterialButton primaryBtn = this.primaryButton;
        if (primaryBtn.getVisibility() != 0) {
            primaryBtn.setVisibility(0);
        }
        MaterialButton titleView = this.secondaryButton;
        if (titleView.getVisibility() != 8) {
            titleView.setVisibility(8);
        }
        View overlay = this.overlay;
        // With a null overlay both branches do nothing, so z then has no effect.
        if (z) {
            if (overlay == null || overlay.getVisibility() != 0) {
                if (overlay != null) {
                    overlay.setVisibility(0);
                }
            }
        } else if (overlay == null || overlay.getVisibility() != 8) {
            if (overlay != null) {
                overlay.setVisibility(8);
            }
        }
    }

    /** The header's label button ("current set: ..."), which opens the card-set list. */
    public final MaterialButton getCardSetButton() {
        return primaryButton;
    }

    public final MaterialButton getChapterButton() {
        return secondaryButton;
    }

    /** The current set's chapters: the header's overlay shows while the set has any. */
    public final void showChapters(java.util.List<com.brinetix.easyhefz.data.flashcard.entity.Chapter> chapters) {
        // An empty list passes false and hides the overlay; a null list throws
        // NullPointerException.
        setControlsVisible(!chapters.isEmpty());
    }
}
