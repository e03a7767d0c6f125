/*
 * Runs a two-argument suspend block as a continuation with a label state machine: the first resume
 * starts the block, a second delivers its result, and any further resume throws.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateCoroutine(
    completion: Continuation<Any?>?,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {
    // 0 = not started, 1 = block started, 2 = completed
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            label = 1
            result.getOrThrow()
            // If block returns COROUTINE_SUSPENDED, its later resume re-enters invokeSuspend with
            // label 1.
            return block(receiver, this)
        } else if (label == 1) {
            label = 2
            return result.getOrThrow()
        } else {
            throw IllegalStateException("This coroutine had already completed")
        }
    }
}
