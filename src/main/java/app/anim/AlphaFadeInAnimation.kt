/*
 * Suspends while animating the target's alpha toward 0 with a tween.
 */
package app.anim

import app.motion.Animations

class AlphaFadeInAnimation(val animation: FadeTarget) {

    suspend fun fadeIn() {
        Animations.animate(animation.alpha, 0f, Animations.tween(1, 0.5f))
    }
}
