/*
 * Bundles the views of one screen into public fields typed broadly enough that two different
 * layouts can fill them. The first constructor takes a ConstraintLayout-rooted list screen and
 * keeps its RecyclerView as listContainer; the second takes a NestedScrollView-rooted form and
 * keeps the root itself there. Parameter names often do not match the field they fill, so the
 * assignments, not the names, say which view goes where.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScreenViews {
    public final View emptyState;

    public final View errorLayout;

    public final View hintLayout;

    public final ViewGroup listContainer;

    public final View loadingPanel;

    public final ProgressBar progressBar;

    public final View resultCard;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextInputEditText inputField;

    public final MaterialButton cancelButton;

    public final MaterialButton deleteButton;

    public final MaterialButton saveButton;

    /**
     * The ConstraintLayout root is not stored; an animation view becomes emptyState and a
     * MaterialButton becomes loadingPanel.
     */
    public ScreenViews(
            ConstraintLayout root,
            RecyclerView listView,
            MaterialButton totalItems,
            MaterialButton sortButton,
            MaterialButton urlToggle,
            MaterialButton selectToggle,
            MaterialCardView errorText,
            TextInputEditText loadingText,
            LottieAnimationView audioListLabel,
            ProgressBar hintText,
            TextView errorLayout,
            TextView insetsApplied,
            TextView saveButton,
            TextView deleteButton) {
        super();
        this.listContainer = listView;
        // The first three button parameters go to saveButton, cancelButton and deleteButton in
        // that order, whatever their names.
        this.saveButton = totalItems;
        this.cancelButton = sortButton;
        this.deleteButton = urlToggle;
        this.loadingPanel = selectToggle;
        this.resultCard = errorText;
        this.inputField = loadingText;
        this.emptyState = audioListLabel;
        this.progressBar = hintText;
        this.titleText = errorLayout;
        this.subtitleText = insetsApplied;
        this.hintLayout = saveButton;
        this.errorLayout = deleteButton;
    }

    /**
     * Takes two progress indicators and two text inputs; CircularProgressIndicator fits the
     * ProgressBar field and TextInputEditText the TextView field, and both TextInputLayouts go
     * into View fields.
     */
    public ScreenViews(
            NestedScrollView root,
            MaterialButton nestedScrollView,
            MaterialButton degreesVertical,
            FrameLayout sortButton,
            CircularProgressIndicator urlToggle,
            MaterialButton selectToggle,
            FrameLayout errorText,
            CircularProgressIndicator loadingText,
            TextInputEditText audioListLabel,
            TextInputEditText hintText,
            TextInputLayout errorLayout,
            TextInputLayout insetsApplied,
            TextView saveButton) {
        super();
        // Unlike the first constructor, this one keeps the root itself, as listContainer.
        this.listContainer = root;
        this.saveButton = nestedScrollView;
        this.cancelButton = degreesVertical;
        this.loadingPanel = sortButton;
        this.resultCard = urlToggle;
        this.deleteButton = selectToggle;
        this.emptyState = errorText;
        // The second indicator is the one exposed as progressBar; the first is only reachable as
        // resultCard.
        this.progressBar = loadingText;
        this.inputField = audioListLabel;
        this.subtitleText = hintText;
        this.hintLayout = errorLayout;
        this.errorLayout = insetsApplied;
        this.titleText = saveButton;
    }
}
