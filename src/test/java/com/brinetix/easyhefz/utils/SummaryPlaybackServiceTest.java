/*
 * Runs the night summary end to end against a local backend server. The signed-in user's database
 * holds one card dated today and one from 2020. The NightSummaryActivity button only records a
 * start request for SummaryPlaybackService, and the test then builds the service from that intent.
 * It waits for the service's static state to reach playing, then checks the summary and speech
 * requests, the foreground notification and the single cached tts_ file. Finally it advances the
 * clock past the one-second fake media length and expects the service idle, stopped by itself and
 * its file deleted.
 */
package com.brinetix.easyhefz.utils;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.BackendData;
import stub.BackendServer;

/** The night summary, asked for from its screen: today's cards summarised by the backend, spoken, played, then gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SummaryPlaybackServiceTest {
    /**
     * Polls up to 400 times, each round advancing the main looper 10 ms and sleeping 10 ms, so
     * about 4 s on both clocks. The closing assertion turns a timeout into a test failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @After
    public void close() {
        // The singleton is closed and its static field cleared, so no later test gets this closed
        // instance back.
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void summaryOfTodaysCardsIsMadeSpokenAndPlayed() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        BackendData.User user = JobSteps.signedIn(app, server, "09120000003");
        AppDatabase db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        int chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "1", null, 0, "2024-01-01", "2024-01-01"), c));
        // Only this card is dated with getCurrentDate. The 2020 card below must be left out, since
        // the summary request's flashcardsText is expected to be this card's line alone.
        run(c -> db.getFlashcardDao().insertFlashcard(new Flashcard(0, chapterId, "apple", "سیب", Flashcard.Companion.getCurrentDate(), 0, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2), c));
        run(c -> db.getFlashcardDao().insertFlashcard(new Flashcard(0, chapterId, "old", "قدیمی", "2020-01-01", 1, false, false, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2), c));
        // Every source the fake MediaPlayer opens reports a 1000 ms duration and no preparation
        // delay, so advancing the looper 2 s below reaches the end of playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        // The night summary screen's button asks for the service.
        NightSummaryActivity activity = Robolectric.buildActivity(NightSummaryActivity.class).setup().get();
        activity.binding.button.performClick();
        // Under Robolectric the click only records the start request and nothing runs yet. The
        // service is created here from that recorded intent.
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_GENERATE_AND_PLAY", asked.getAction());
        // No flags and start id 1.
        SummaryPlaybackService service = Robolectric.buildService(SummaryPlaybackService.class, asked).create().startCommand(0, 1).get();

        await(() -> SummaryPlaybackService.state == SummaryPlaybackService.STATE_PLAYING);
        assertEquals("apple: سیب", new com.google.gson.JsonParser().parse(server.lastRequest("/api/ai/generate-summary").getBody().readUtf8()).getAsJsonObject().get("flashcardsText").getAsString());
        // The spoken text is exactly what the backend returned for one line ("count 1" plus that
        // line), so the service passes the summary response unchanged to text to speech.
        assertTrue(server.lastRequest("/api/ai/tts-generate").getBody().readUtf8().contains("خلاصه امشب: 1 کارت. apple: سیب"));
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("در حال پخش خلاصه شبانه", shown.extras.getString(Notification.EXTRA_TEXT));
        // Exactly one tts_ file exists while playing. The same count must be 0 after playback
        // ends.
        assertEquals(1, app.getCacheDir().listFiles((dir, name) -> name.startsWith("tts_")).length);

        // Moving 2 s ahead passes the 1000 ms fake duration, so the completion handling runs
        // before the state is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(SummaryPlaybackService.STATE_IDLE, SummaryPlaybackService.state);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, app.getCacheDir().listFiles((dir, name) -> name.startsWith("tts_")).length);
    }
}
