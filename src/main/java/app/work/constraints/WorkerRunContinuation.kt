/*
 * Passes the current continuation to ConstraintTrackingWorker.e, which either returns the result
 * or signals a suspend until the continuation is resumed.
 */
package app.work.constraints

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun runWorker(worker: androidx.work.impl.workers.ConstraintTrackingWorker): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
        ConstraintTrackingWorker.e(worker, continuation)
    }
