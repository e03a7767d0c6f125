/*
 * Forwards the worker, request, input, delegate and current continuation to
 * ConstraintTrackingWorker.d, which returns its result immediately or suspends the caller until
 * resumed.
 */
package app.work.constraints

import E3.x_2
import J3.o_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun startWorker(
    worker: ConstraintTrackingWorker,
    request: x_2,
    input: o_2,
    delegate: N3.o_2
): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
        ConstraintTrackingWorker.d(worker, request, input, delegate, continuation)
    }
