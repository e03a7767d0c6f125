/*
 * Same label state machine as CreateCoroutine, but on RestrictedContinuationImpl, which takes no
 * context, so block runs under an empty coroutine context.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class InvokeSuspendCoroutine(
    private val block: (Any?, Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>?,
    private val receiver: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {
    // 0 = not started, 1 = block started, 2 = completed
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            label = 1
            // A failed starting result is rethrown here, so block never runs and label stays 1.
            result.getOrThrow()

            return block(receiver, this)
        } else if (label == 1) {
            label = 2
            return result.getOrThrow()
        } else {
            throw IllegalStateException("This coroutine had already completed")
        }
    }
}
