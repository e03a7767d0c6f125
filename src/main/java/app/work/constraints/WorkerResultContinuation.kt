/*
 * Waits for the constraint state, stores it in the shared counter, then cancels the given future
 * with interruption allowed.
 */
package app.work.constraints

import J3.o_2
import java.util.concurrent.atomic.AtomicInteger
import x5.b_2

suspend fun awaitWorkerResult(
    input: o_2,
    progress: N3.o_2,
    result: AtomicInteger,
    future: b_2,
) {
    val constraintState = awaitConstraintsMet(input, progress)
    result.set(constraintState)
    future.cancel(true)
}
