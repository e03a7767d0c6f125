/*
 * Animator listener that finishes a card flip. When the animation ends, it hides the view that was
 * turned away and detaches itself from the controller's front animation set. It then restyles the
 * back view using the fragment's context.
 */
package app.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import app.review.card.ReviewCardController;

import com.brinetix.easyhefz.review.view.ReviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FlipEndListener extends AnimatorListenerAdapter {
    public final View hiddenView;
    public final ReviewCardController holder;
    public final View backView;

    public FlipEndListener(View hiddenView, ReviewCardController holder, View backView) {
        this.hiddenView = hiddenView;
        this.holder = holder;
        this.backView = backView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // 8 is View.GONE, so the hidden face takes no layout space once the flip is over.
        this.hiddenView.setVisibility(8);
        ReviewCardController controller = this.holder;
        AnimatorSet animatorSet = (AnimatorSet) controller.frontAnimation;
        // frontAnimation is a late-initialised property, so reaching here before it is set throws
        // UninitializedPropertyAccessException.
        if (animatorSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frontAnimation");
            throw null;
        }
        // Removing this listener from the front animation set means a later start of that set no
        // longer calls it.
        animatorSet.removeListener(this);
        com.bumptech.glide.ViewStyler.apply(((ReviewFragment) controller.fragment).requireContext(), this.backView);
    }
}
