/*
 * Applies each ValueAnimator frame, cast to an Int color, as the overlay's background; animating
 * non-Int values throws ClassCastException.
 */
package app.review2

import android.animation.ValueAnimator

class BackgroundColorUpdater(
    private val holder: SwipeTutorial,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val color = animator.animatedValue as Int
        holder.overlay.setBackgroundColor(color)
    }
}
