/*
 * Runs one pass of a daily review background job: it loads every flashcard from the app database,
 * counts the due and overdue cards, and posts a reminder when any are due. The reminder text names
 * the due count and adds the overdue count only when that count is nonzero. The worker is used
 * only to reach its application context. The WorkManager result is success whenever the pass
 * completes, whether or not anything was posted.
 */
package app.review3

import aistudio.view.ReminderHelper
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.worker.DailyReviewWorker
import d7.ViewUtils

class DailyReviewNotifier(private val worker: DailyReviewWorker) {

    suspend fun notifyDailyReview(): ListenableWorker.Result {
        return try {
            val context = worker.applicationContext
            val db = AppDatabase.getDatabase(context)
            val allFlashcards = db.flashcardDao.getAllFlashcards()

            // First: cards due for review, second: how many of them are overdue
            val (dueCount, overdueCount) = ViewUtils.countDueAndOverdue(allFlashcards)

            // With zero due cards no reminder is built or shown, and the job still succeeds.
            if (dueCount > 0) {
                val reminderHelper = ReminderHelper(context, 7)
                
                val message = if (overdueCount > 0) {
                    "شما $dueCount کارت برای مرور دارید که $overdueCount عدد آن معوقه است."
                } else {
                    "شما $dueCount کارت برای مرور امروز دارید. آفرین!"
                }

                // On Android 13 and later, posting needs the runtime POST_NOTIFICATIONS grant. If
                // the grant is missing, the reminder is skipped silently and the result stays
                // success; older versions post without a check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permGranted = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED

                    if (permGranted) {
                        reminderHelper.showWordReminder(
                            1001,
                            -1, 
                            "وقت مرور روزانه است!",
                            message
                        )
                    }
                } else {
                    reminderHelper.showWordReminder(
                        1001,
                        -1,
                        "وقت مرور روزانه است!",
                        message
                    )
                }
            }

            ListenableWorker.Result.success()
        } catch (e: Exception) {
            // Any exception, such as a database error, is printed and turned into failure(), which
            // WorkManager does not retry, unlike retry().
            e.printStackTrace()
            ListenableWorker.Result.failure()
        }
    }
}
