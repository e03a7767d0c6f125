package com.brinetix.easyhefz.utils

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import aistudio.view.ReminderHelper
import com.brinetix.easyhefz.data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the two buttons of the word reminder (ReminderHelper.showWordReminder): "10 more
 * minutes" takes the notification down and posts it again ten minutes later; "I learned it" takes
 * it down and takes the card (word_id) out of review.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        val wordId = intent.getIntExtra(EXTRA_WORD_ID, -1)
        when (intent.action) {
            ACTION_SHOW_REMINDER -> {
                // Set by AlarmHelper.scheduleReminder for one card.
                ReminderHelper(context, 7).showWordReminder(
                    notificationId, wordId,
                    intent.getStringExtra(EXTRA_TITLE) ?: "", intent.getStringExtra(EXTRA_CONTENT) ?: ""
                )
            }

            ACTION_SNOOZE -> {
                // The notification as shown is kept and handed to the alarm, so the same reminder
                // comes back.
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val shown = manager.activeNotifications.firstOrNull { it.id == notificationId }?.notification
                NotificationManagerCompat.from(context).cancel(notificationId)
                if (shown != null) {
                    val repost = Intent(context, ReminderReceiver::class.java).apply {
                        action = ACTION_REPOST
                        putExtra(EXTRA_NOTIFICATION_ID, notificationId)
                        putExtra(EXTRA_WORD_ID, wordId)
                        putExtra(EXTRA_NOTIFICATION, shown)
                    }
                    val pendingIntent = PendingIntent.getBroadcast(
                        context, notificationId, repost,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + SNOOZE_MILLIS, pendingIntent)
                }
            }

            ACTION_REPOST -> {
                @Suppress("DEPRECATION")
                val notification = intent.getParcelableExtra<Notification>(EXTRA_NOTIFICATION) ?: return
                NotificationManagerCompat.from(context).notify(notificationId, notification)
            }

            ACTION_MARK_AS_LEARNED -> {
                NotificationManagerCompat.from(context).cancel(notificationId)
                if (wordId == -1) {
                    return
                }
                val pendingResult = goAsync()
                val dao = AppDatabase.getDatabase(context.applicationContext).flashcardDao
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val card = dao.getFlashcardById(wordId)
                        if (card != null) {
                            card.isForReview = false
                            dao.updateFlashcard(card)
                        }
                    } finally {
                        pendingResult.finish()
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_SNOOZE = "com.example.easyhefz.ACTION_SNOOZE"
        const val ACTION_MARK_AS_LEARNED = "com.example.easyhefz.ACTION_MARK_AS_LEARNED"
        const val ACTION_SHOW_REMINDER = "com.example.easyhefz.ACTION_SHOW_REMINDER"
        const val EXTRA_TITLE = "title"
        const val EXTRA_CONTENT = "content"
        const val ACTION_REPOST = "com.example.easyhefz.ACTION_REPOST_REMINDER"
        const val EXTRA_WORD_ID = "word_id"
        const val EXTRA_NOTIFICATION_ID = "notification_id"
        const val EXTRA_NOTIFICATION = "notification"
        const val SNOOZE_MILLIS = 10 * 60 * 1000L
    }
}
