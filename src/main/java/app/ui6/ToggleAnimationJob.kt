/*
 * Animates between previousId and zero, with returnWidth choosing the order.
 */
package app.ui6

suspend fun StoreRepository.toggleAnimation(returnWidth: Boolean, previousId: Long) {
    if (returnWidth) {
        animator.animate(previousId, 0L)
    } else {
        animator.animate(0L, previousId)
    }
}
