/*
 * Settles the drag toward a target. It finds the anchor nearest the current offset using the
 * progress value, selects that anchor and animates through AnimateToTargetCoroutine.
 */
package app.flow

import app.ui.DragOffsetController
import dragging.SettleMode

class AnimateFloatCoroutine(
    private val animator: DragOffsetController,
    private val target: Float,
) {
    suspend fun run() {
        val offset = animator.progressBar.value
        val startValue = animator.getOffset()
        val nearest = animator.findNearestAnchor(startValue, target, offset)
        animator.selectItem(nearest, SettleMode.Default) { state, anchors, item ->
            AnimateToTargetCoroutine(animator, target).run(state, anchors, item)
        }
    }
}
