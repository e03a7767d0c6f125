package app.work

import androidx.work.CoroutineWorker

/**
 * Always fails: the worker provides no implementation for this call.
 */
suspend fun CoroutineWorker.workerStartContinuation() {
    // Any caller reaching this gets an IllegalStateException; nothing is started.
    throw IllegalStateException("Not implemented")
}
