/*
 * Static helpers that build the app's notification channels and adjust them. Each create method
 * returns a new NotificationChannel with a fixed id, a display name and an importance. The
 * describe and silence methods set a description on, or clear the sound of, a channel passed in.
 * Nothing here registers a channel with NotificationManager, and NotificationChannel needs API
 * level 26 or later.
 */
package app.media2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {

    public static NotificationChannel createBackupReminderChannel() {
        return new NotificationChannel("backup_reminder_channel", "یادآور بک\u200cآپ", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void describeBackupReminderChannel(NotificationChannel channel) {
        channel.setDescription("یادآوری برای مرور کلمات");
    }

    public static NotificationChannel createNightSummaryChannel() {
        return new NotificationChannel("night_summary_channel", "خلاصه شبانه", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void describeServerNotificationChannel(NotificationChannel channel) {
        channel.setDescription("نوتیفیکیشن\u200cهای دریافت شده از سرور");
    }

    /**
     * IMPORTANCE_LOW channels post without making a sound.
     */
    public static NotificationChannel createSummaryPlaybackChannel() {
        return new NotificationChannel("summary_playback_channel", "پخش خلاصه", NotificationManager.IMPORTANCE_LOW);
    }

    public static void describeRecordingChannel(NotificationChannel channel) {
        channel.setDescription("Notifications for controlling audio recording");
    }

    public static NotificationChannel createWordReminderChannel() {
        return new NotificationChannel("word_reminder_channel", "یادآور کلمات", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Passing null for both the sound and the audio attributes leaves the channel silent. This has
     * to happen before the channel is registered, because the system keeps a channel's sound once
     * it has been created.
     */
    public static void silenceChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static NotificationChannel createSignalrChannel() {
        return new NotificationChannel("signalr_channel", "پیام\u200cهای سرور", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createRecordingChannel() {
        return new NotificationChannel("recording_channel", "Recording Controls", NotificationManager.IMPORTANCE_LOW);
    }
}
