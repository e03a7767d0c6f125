/*
 * Suspends while the repository's animator animates to duration.
 */
package app.ui6

suspend fun StoreRepository.animateValue(duration: Long) {
    animator.animateTo(duration)
}
