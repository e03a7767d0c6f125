/*
 * Groups eight views that the caller has already found, four for each of the two choices, in one
 * object that can be handed around together. Nothing is looked up or changed here, and the fields
 * are final, so a binding always refers to the views it was built with.
 */
package databinding;

import android.view.View;

/**
 * Views of the two-choice review card: each choice's button, icon, label and caption, which
 * app.ui.render.UiStateCollector kind 4 hides for the choice not taken.
 */
public final class ReviewBinding {
    public final View firstChoiceButton;
    public final View firstChoiceIcon;
    public final View firstChoiceLabel;
    public final View firstChoiceCaption;
    public final View secondChoiceButton;
    public final View secondChoiceIcon;
    public final View secondChoiceLabel;
    public final View secondChoiceCaption;

    /**
     * Every view is typed as plain View, so only View's own operations, such as visibility, are
     * reachable through it, and any kind of view may be passed.
     */
    public ReviewBinding(View firstChoiceButton, View firstChoiceIcon, View firstChoiceLabel, View firstChoiceCaption,
                         View secondChoiceButton, View secondChoiceIcon, View secondChoiceLabel, View secondChoiceCaption) {
        this.firstChoiceButton = firstChoiceButton;
        this.firstChoiceIcon = firstChoiceIcon;
        this.firstChoiceLabel = firstChoiceLabel;
        this.firstChoiceCaption = firstChoiceCaption;
        this.secondChoiceButton = secondChoiceButton;
        this.secondChoiceIcon = secondChoiceIcon;
        this.secondChoiceLabel = secondChoiceLabel;
        this.secondChoiceCaption = secondChoiceCaption;
    }
}
