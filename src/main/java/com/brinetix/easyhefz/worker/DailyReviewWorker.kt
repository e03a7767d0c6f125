/*
 * WorkManager runs doWork as a coroutine, and the Result it reports is exactly the one
 * DailyReviewNotifier returns when built around this worker.
 */
package com.brinetix.easyhefz.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.review3.DailyReviewNotifier

/** The daily "DailyReviewWork" work: tells how many cards are due for review today. */
class DailyReviewWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = DailyReviewNotifier(this).notifyDailyReview()
}
