package com.brinetix.easyhefz.worker

import aistudio.view.ReminderHelper
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The monthly "MonthlyBackupReminder" work: posts the backup reminder, which opens the backup
 * screen.
 */
class BackupReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        ReminderHelper(applicationContext, 7).showBackupReminder()
        return Result.success()
    }
}
