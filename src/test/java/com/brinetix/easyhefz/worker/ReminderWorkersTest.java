/*
 * Runs BackupReminderWorker and DailyReviewWorker once each through WorkManager and inspects what
 * they post. The backup reminder posts under id 3001, and its tap intent must open MainActivity on
 * the backup screen for a signed-in user. The daily review posts under id 1001 with due and
 * overdue counts, and posts nothing when no card is due. Every test first waits in runOnce for its
 * worker's final state, then reads the notification manager's shadow.
 */
package com.brinetix.easyhefz.worker;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import androidx.navigation.NavController;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The two reminder workers MainActivity schedules, run through WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class ReminderWorkersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        JobSteps.closeDatabase();
    }

    /**
     * Waits up to 10 s for the enqueue itself. Then it polls the work info up to 500 times,
     * advancing the main looper 10 ms and sleeping 10 ms each round, about 5 s in all. It returns
     * the last state seen, which may still be unfinished. The callers' SUCCEEDED assertion then
     * fails.
     */
    private WorkInfo.State runOnce(Class<? extends ListenableWorker> worker) throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).build();
        workManager.enqueue(request).getResult().get(10, TimeUnit.SECONDS);
        // Starting from an unfinished state makes the loop query at least once.
        WorkInfo.State state = WorkInfo.State.ENQUEUED;
        for (int i = 0; i < 500 && !state.isFinished(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            state = workManager.getWorkInfoById(request.getId()).get(10, TimeUnit.SECONDS).getState();
        }
        return state;
    }

    @Test
    public void backupReminderPostsANotificationThatOpensBackup() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, runOnce(BackupReminderWorker.class));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(3001);
        assertNotNull(notification);

        // Tapping it: MainActivity with the navigate_to_backup extra, signed in.
        String payload = Base64.encodeToString("{\"sub\":\"1\"}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putString("jwt_token", "e30." + payload + ".sig").commit();
        // Reads the intent held inside the notification's PendingIntent without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("navigate_to_backup", false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper();
        // The activity must land on the backup screen. It must also have removed
        // navigate_to_backup from its own intent once it acted on it.
        assertEquals(R.id.backupRestoreFragment, ((NavController) activity.navController.getValue()).getCurrentDestination().getId());
        assertTrue(!activity.getIntent().hasExtra("navigate_to_backup"));
    }

    @Test
    public void dailyReviewPostsTheDueCount() throws Exception {
        // Grants the notification permission so it is held when the worker posts. The no-due test
        // below grants it too, so an empty result there comes from having nothing due.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDatabase db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        int chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "1", null, 0, "2024-01-01", "2024-01-01"), c));
        // ISO yyyy-MM-dd dates from the system clock, each stored in one card. Today and yesterday
        // are due and yesterday is overdue. Three days ahead is not due, so it is excluded from
        // both counts.
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        String later = LocalDate.now().plusDays(3).toString();
        for (String day : new String[]{today, yesterday, later}) {
            Flashcard card = new Flashcard(0, chapterId, "apple", "سیب", "2024-01-01", 0, false, true, null, day, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            run(c -> db.getFlashcardDao().insertFlashcard(card, c));
        }

        assertEquals(WorkInfo.State.SUCCEEDED, runOnce(DailyReviewWorker.class));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
        assertNotNull(notification);
        // Two cards are due (today and yesterday), one of them overdue.
        assertEquals("\u202Bشما 2 کارت برای مرور دارید که 1 عدد آن معوقه است.\u202C", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void nothingDueMeansNoDailyNotification() throws Exception {
        // Runs with no profile or cards at all. The worker must still succeed and post no
        // notification under any id.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(WorkInfo.State.SUCCEEDED, runOnce(DailyReviewWorker.class));
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }
}
