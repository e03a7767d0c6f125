/*
 * Builds right-to-left text views and posts the app's backup and word reminder notifications from
 * a stored Context. The two-argument constructor keeps the application context, except for kind 7,
 * where it keeps the given context and, on Android O and later, registers the app's notification
 * channels before the instance exists. The three-argument constructor keeps the context as given
 * and does no setup. On Android O and later a notification posted to a channel id that has not
 * been registered is not shown, so channel setup must run before either show method.
 */
package aistudio.view

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.TextViewCompat
import app.channels.NotificationChannelSetup
import app.media2.NotificationChannels
import com.brinetix.easyhefz.MainActivity
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.utils.ReminderReceiver

/**
 * marker carries no data; it lets a secondary constructor run setup code as an argument expression
 * before delegating here.
 */
class ReminderHelper private constructor(
    @JvmField val context: Context,
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) {
    /**
     * flag is ignored; unlike the two-argument constructor, the context is stored without
     * switching to the application context.
     */
    constructor(context: Context, kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) : this(
        context = context,
        kind = kind,
        marker = Unit,
    )
    constructor(context: Context, kind: Int) : this(
        context = if (kind == 7) context else context.applicationContext,
        kind = kind,
        // Kind 7 registers the app's notification channels
        marker = if (kind == 7) kotlin.run {
            // Each block checks the SDK level because NotificationChannel and
            // createNotificationChannel exist only from Android O; creating a channel whose id
            // already exists does not make a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.createRecordingChannel().let { channel ->
                    NotificationChannels.describeRecordingChannel(channel)
                    val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    mgr.createNotificationChannel(channel)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.createWordReminderChannel().let { channel ->
                    NotificationChannels.describeBackupReminderChannel(channel)
                    val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    mgr.createNotificationChannel(channel)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannels.createNightSummaryChannel()
                NotificationChannelSetup.configureNightSummaryChannel(channel)
                val channel1 = NotificationChannels.createSummaryPlaybackChannel()
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Both channels are registered, but only the first was configured before
                // registration.
                mgr.createNotificationChannel(channel)
                mgr.createNotificationChannel(channel1)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.createBackupReminderChannel().also { channel ->
                    NotificationChannelSetup.configureBackupReminderChannel(channel)
                }.let { channel ->
                    val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    mgr.createNotificationChannel(channel)
                }
            }
        } else Unit,
    )

    /** A dialog title view: the same right-to-left title text as createTextView. */
    fun createTitleView(text: String): TextView = createTextView(text)

    fun createTextView(text: String): TextView {
        return TextView(context).apply {
            this.text = text
            // RTL direction with VIEW_START alignment puts the text against the right edge.
            textDirection = View.TEXT_DIRECTION_RTL
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Padding is in raw pixels, not dp, so its size on screen changes with display
            // density.
            setPadding(72, 48, 72, 24)
            TextViewCompat.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Large)
        }
    }

    fun showBackupReminder() {
        // Title and body are wrapped in Unicode right-to-left embedding and
        // pop-directional-formatting marks so they are laid out right to left.
        val title = "\u202b\u06CC\u0627\u062F\u0622\u0648\u0631 \u0627\u0645\u0646\u06CC\u062A\u06CC\u202c"
        val body =
            "\u202b\u0628\u0631\u0627\u06CC \u0627\u0637\u0645\u06CC\u0646\u0627\u0646 \u0627\u0632 \u062D\u0641\u0638 \u06A9\u0627\u0631\u062A\u200C\u0647\u0627 \u0648 \u0627\u0637\u0644\u0627\u0639\u0627\u062A \u067E\u06CC\u0634\u0631\u0641\u062A \u062E\u0648\u062F\u060C \u0645\u06CC\u200C\u062A\u0648\u0627\u0646\u06CC\u062F \u062F\u0631 \u0647\u0631 \u0632\u0645\u0627\u0646 \u0627\u0632 \u062F\u0627\u062F\u0647\u200C\u0647\u0627\u06CC \u062E\u0648\u062F \u0646\u0633\u062E\u0647 \u067E\u0634\u062A\u06CC\u0628\u0627\u0646 \u062A\u0647\u06CC\u0647 \u06A9\u0646\u06CC\u062F.\u202c"
        // A fixed id means a new backup reminder replaces any earlier one still shown.
        val notificationId = 3001

        val intent = Intent(context, MainActivity::class.java).apply {
            // Tapping starts MainActivity in a fresh task, clearing the old one; the extra tells
            // it to open the backup screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("navigate_to_backup", true)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 3001; Android 12 and later require a mutability flag, here FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context, 3001, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "backup_reminder_channel")
            .setSmallIcon(R.drawable.ic_stat_notification_repeat)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    fun showWordReminder(notificationId: Int, wordId: Int, title: String, content: String) {
        val intent = Intent(context, MainActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 without FLAG_UPDATE_CURRENT gives every word reminder the same extra-free
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val mixedTitle = "\u202B$title\u202C"
        val mixedMessage = "\u202B$content\u202C"

        val builder = NotificationCompat.Builder(context, "word_reminder_channel")
            .setSmallIcon(R.drawable.ic_stat_notification_book)
            .setContentTitle(mixedTitle)
            .setContentText(mixedMessage)
            .setStyle(NotificationCompat.BigTextStyle().bigText(mixedMessage))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // wordId -1 means no word is attached, so the notification gets no action buttons.
        if (wordId != -1) {
            val frozenIntent = Intent(context, ReminderReceiver::class.java).apply {
                action = "com.example.easyhefz.ACTION_SNOOZE"
                putExtra("word_id", wordId)
                putExtra("notification_id", notificationId)
            }
            // The different action strings already keep snooze and learned intents apart, and the
            // offset request codes keep each notification's own pair apart, e.g. notification 100
            // uses 101 and 102; FLAG_UPDATE_CURRENT refreshes the word and notification ids when
            // one is reused.
            val frozenIntent2 = PendingIntent.getBroadcast(
                context, notificationId + 1, frozenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(R.drawable.ic_stat_notification_snooze, "\u202B\u06F1\u06F0 \u062F\u0642\u06CC\u0642\u0647 \u062F\u06CC\u06AF\u0631\u202C", frozenIntent2)

            val archiveIntent = Intent(context, ReminderReceiver::class.java).apply {
                action = "com.example.easyhefz.ACTION_MARK_AS_LEARNED"
                putExtra("word_id", wordId)
                putExtra("notification_id", notificationId)
            }
            val archiveIntent2 = PendingIntent.getBroadcast(
                context, notificationId + 2, archiveIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The learned action carries the same two extras as snooze, so the receiver can find
            // the word and cancel this notification.
            builder.addAction(R.drawable.ic_stat_notification_done, "\u202B\u06CC\u0627\u062F \u06AF\u0631\u0641\u062A\u0645\u202C", archiveIntent2)
        }

        // Posting with an id already shown replaces that notification instead of adding another.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }
}
