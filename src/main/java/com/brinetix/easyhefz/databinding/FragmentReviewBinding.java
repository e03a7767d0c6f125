/*
 * Gives the review fragment typed handles on the review layout's views: a setup panel with the
 * stage and start buttons, a review panel with the card, flip and answer buttons, and the tutorial
 * overlay. inflate creates the tree and passes its FrameLayout root to the private constructor,
 * which resolves each view once by id and wraps the overlay in its own nested binding, so the
 * overlay's lookups search only inside it.
 */
package com.brinetix.easyhefz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinetix.easyhefz.R;

/**
 * View binding of the review screen (fragment_review).
 */
public final class FragmentReviewBinding {
    public final FrameLayout root;
    public final LinearLayout setupPanel;
    public final TextView messageText;
    public final Button btnStageNew;
    public final Button btnStageDay1;
    public final Button btnStageDay3;
    public final Button btnStageDay7;
    public final Button btnStageDay15;
    public final Button btnStageDay30;
    public final Button btnStartReview;
    public final LinearLayout reviewPanel;
    public final TextView progressText;
    public final TextView streakText;
    public final TextView wordText;
    public final TextView translationText;
    public final Button flipButton;
    public final Button btnKnow;
    public final Button btnDontKnow;
    public final TextView celebrationText;
    public final TutorialOverlayBinding tutorialOverlay;
    /** The same overlay under the name the review screen's tutorial end (DependencyProvider kind 16) reads. */
    public final TutorialOverlayBinding offset;

    private FragmentReviewBinding(FrameLayout root) {
        this.root = root;
        this.setupPanel = root.findViewById(R.id.setupPanel);
        this.messageText = root.findViewById(R.id.messageText);
        this.btnStageNew = root.findViewById(R.id.btnStageNew);
        this.btnStageDay1 = root.findViewById(R.id.btnStageDay1);
        this.btnStageDay3 = root.findViewById(R.id.btnStageDay3);
        this.btnStageDay7 = root.findViewById(R.id.btnStageDay7);
        this.btnStageDay15 = root.findViewById(R.id.btnStageDay15);
        this.btnStageDay30 = root.findViewById(R.id.btnStageDay30);
        this.btnStartReview = root.findViewById(R.id.btnStartReview);
        this.reviewPanel = root.findViewById(R.id.reviewPanel);
        this.progressText = root.findViewById(R.id.progressText);
        this.streakText = root.findViewById(R.id.streakText);
        this.wordText = root.findViewById(R.id.wordText);
        this.translationText = root.findViewById(R.id.translationText);
        this.flipButton = root.findViewById(R.id.flipButton);
        this.btnKnow = root.findViewById(R.id.btnKnow);
        this.btnDontKnow = root.findViewById(R.id.btnDontKnow);
        this.celebrationText = root.findViewById(R.id.celebrationText);
        // The view with id tutorialOverlay must be a ConstraintLayout, or the inferred cast here
        // throws ClassCastException; if it is absent, a null root reaches the nested constructor
        // and its lookups fail.
        this.tutorialOverlay = new TutorialOverlayBinding(root.findViewById(R.id.tutorialOverlay));
        // offset and tutorialOverlay are the same object, so anything done through one is seen
        // through the other.
        this.offset = this.tutorialOverlay;
    }

    public static FragmentReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false at inflation so the parent lends only layout parameters; the
        // view is added below only when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_review, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentReviewBinding((FrameLayout) view);
    }

    /** The swipe tutorial's overlay above the review layout. */
    public static final class TutorialOverlayBinding {
        public final ConstraintLayout root;
        /** The overlay's layout, the view that takes the tutorial's swipes. */
        public final ConstraintLayout layout;
        public final ImageView icon;
        public final TextView message;

        /**
         * Package-private, so only the enclosing binding creates it; layout is the same view as
         * root, and icon and message are searched for within it.
         */
        TutorialOverlayBinding(ConstraintLayout root) {
            this.root = root;
            this.layout = root;
            this.icon = root.findViewById(R.id.tutorialIcon);
            this.message = root.findViewById(R.id.tutorialMessage);
        }
    }
}
