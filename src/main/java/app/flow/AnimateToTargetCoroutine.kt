/*
 * Animates the drag offset from its current value to the offset the provider gives for the
 * selected item. The callback shares the same float ref as the animation.
 */
package app.flow

import animation.animateFloat
import app.ui.DragOffsetController
import callback.AnimationCallback
import kotlin.jvm.internal.Ref

class AnimateToTargetCoroutine(
    private val animator: DragOffsetController,
    private val targetValue: Float,
) {
    suspend fun run(state: AnimationState, value: OffsetProvider, item: Any?) {
        val anchor = value.toOffset(item)
        // With a NaN anchor nothing animates and run returns at once.
        if (!anchor.isNaN()) {
            val float = Ref.FloatRef()
            val current = animator.input.current
            // An unset offset starts the animation from zero.
            float.element = if (current.isNaN()) 0f else current
            animateFloat(
                startValue = float.element,
                endValue = anchor,
                targetValue = targetValue,
                container = animator.container,
                callback = AnimationCallback(state, float, 1),
            )
        }
    }
}
