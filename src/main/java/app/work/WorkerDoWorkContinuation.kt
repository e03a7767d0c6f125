package app.work

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

/**
 * Runs the worker's [CoroutineWorker.doWork] and returns its result.
 */
suspend fun CoroutineWorker.workerDoWorkContinuation(): ListenableWorker.Result {
    // Failures thrown by doWork propagate unchanged to the caller.
    return doWork()
}
