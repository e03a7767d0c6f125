/*
 * Writes a fixed user-visible description into each notification channel object handed in. Nothing
 * is registered here, so each call belongs before the channel is registered.
 */
package app.channels;

import android.app.NotificationChannel;

/** Descriptions of the night summary and backup reminder channels, set before registering them. */
public abstract class NotificationChannelSetup {

    public static void configureNightSummaryChannel(NotificationChannel channel) {
        channel.setDescription("خلاصه شبانه کارت‌های روز");
    }

    public static void configureBackupReminderChannel(NotificationChannel channel) {
        channel.setDescription("یادآوری ماهانه برای تهیه نسخه پشتیبان");
    }
}
