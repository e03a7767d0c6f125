/*
 * Sends the word reminder's snooze and mark-as-learned broadcasts to ReminderReceiver through the
 * Application, as a notification button would. Snooze must remove the posted notification and set
 * an alarm whose PendingIntent posts it again. Mark-as-learned must clear the card's isForReview
 * column in the Room database. Each test sets up its own notification or its own profile, set,
 * chapter and card rows, and the shared database is closed after every test.
 */
package com.brinetix.easyhefz.utils;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;

import androidx.core.app.NotificationCompat;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The word reminder's two buttons, sent to the receiver the manifest registers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an explicit intent to ReminderReceiver carrying the action and the word_id and
     * notification_id extras. Each test passes its own notification id, 42 or 43.
     */
    private Intent button(String action, int wordId, int notificationId) {
        return new Intent(app, ReminderReceiver.class).setAction(action)
                .putExtra("word_id", wordId).putExtra("notification_id", notificationId);
    }

    @After
    public void close() {
        JobSteps.closeDatabase();
    }

    @Test
    public void snoozeTakesTheReminderDownAndPostsItAgainTenMinutesLater() throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Created before posting so that the notification built on this channel id has a channel
        // to go to.
        manager.createNotificationChannel(new NotificationChannel("word_reminder_channel", "w", NotificationManager.IMPORTANCE_HIGH));
        Notification reminder = new NotificationCompat.Builder(app, "word_reminder_channel")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("apple").setContentText("سیب").build();
        // Posted under id 42, the same id the snooze broadcast carries, so the broadcast points at
        // this very notification.
        manager.notify(42, reminder);
        // Taken before the broadcast, so the measured delay also includes the receiver's own
        // running time. The check below leaves a one-minute margin for that.
        long now = System.currentTimeMillis();

        app.sendBroadcast(button("com.example.easyhefz.ACTION_SNOOZE", 7, 42));
        // The broadcast is delivered on the main looper, so the looper must run before any effect
        // is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(0, shadowOf(manager).size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        long delay = alarm.getTriggerAtMs() - now;
        // 10*60*1000 = 600000 ms and 11*60*1000 = 660000 ms, so the alarm must be due at least ten
        // and less than eleven minutes after now.
        assertTrue(delay >= 10 * 60 * 1000L && delay < 11 * 60 * 1000L);

        // Sending the alarm's PendingIntent by hand acts as the alarm going off. Afterwards
        // exactly one notification must be showing, under the same id 42 and with the original
        // title.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(manager).size());
        assertEquals("apple", shadowOf(manager).getNotification(42).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void learnedTakesTheCardOutOfReview() throws Exception {
        AppDatabase db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        // run returns an Object, here a boxed Long row id. The cast chain unboxes it and narrows
        // it to the int id that the chapter takes.
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        int chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "1", null, 0, "2024-01-01", "2024-01-01"), c));
        // Inserted as a card under review. The polling below starts from 1 and waits for
        // isForReview to drop to 0.
        Flashcard card = new Flashcard(0, chapterId, "apple", "سیب", "2024-01-01", 0, true, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        int cardId = (int) (long) (Long) run(c -> db.getFlashcardDao().insertFlashcard(card, c));

        app.sendBroadcast(button("com.example.easyhefz.ACTION_MARK_AS_LEARNED", cardId, 43));
        int forReview = 1;
        // The update may still be pending when sendBroadcast returns, so the column is read up to
        // 200 times. Before each read the main looper advances 10 ms and the thread sleeps 10 ms.
        // If the value is still 1 after that, the final assertion fails.
        for (int i = 0; i < 200 && forReview == 1; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            // Raw SQL through the open helper reads the stored column directly, not through a DAO.
            // Concatenating cardId is harmless here because it is an int.
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT isForReview FROM flashcards WHERE id = " + cardId)) {
                c.moveToFirst();
                forReview = c.getInt(0);
            }
        }
        assertEquals(0, forReview);
    }
}
