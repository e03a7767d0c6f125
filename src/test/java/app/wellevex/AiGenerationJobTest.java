/*
 * Tests WelleVexViewModel's AI card generation and AI answers. Requests go through ApiRepository
 * and ApiClient to a local BackendServer. Setup starts the server, signs in with
 * JobSteps.signedIn, and makes the active network report a Wi-Fi transport. It then inserts a
 * profile, set and chapter and builds the view model. The tests watch the view model's LiveData
 * values, count flashcard rows with raw SQL, and inspect the request the server recorded.
 */
package app.wellevex;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.api.ApiClient;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import okhttp3.mockwebserver.RecordedRequest;
import stub.BackendData;
import stub.BackendServer;

/** AI card generation and AI answers through WelleVexViewModel, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiGenerationJobTest {
    private BackendServer server;
    private BackendData.User user;
    private Application app;
    private AppDatabase db;
    private int chapterId;
    private WelleVexViewModel vm;

    /**
     * Polls up to 400 times, each pass advancing the looper 50 ms and sleeping 10 ms, so coroutine
     * delays and background inserts both move forward.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Counts the chapter's flashcard rows with raw SQL. The chapter id is an int, so it is
     * concatenated straight into the query.
     */
    private int cardsIn(int chapter) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM flashcards WHERE chapterId = " + chapter)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Before
    public void signedInWithAChapter() throws Exception {
        server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        user = JobSteps.signedIn(app, server, "09120000001");
        // The active network is given capabilities that include Wi-Fi, so connectivity checks made
        // through ConnectivityManager see a network.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        db = AppDatabase.getDatabase(app);
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "زیست", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "سلول", null, 0, "2024-01-01", "2024-01-01"), c));
        vm = new WelleVexViewModel(app, new ApiRepository(ApiClient.createApiService(app)));
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void cardsFromTextLandInTheChosenChapter() throws Exception {
        String text = "سلول واحد ساختاری جانداران است. هسته اطلاعات وراثتی را نگه می‌دارد. میتوکندری انرژی می‌سازد.";
        // The text holds three sentences and asks for three questions, filed under chapterId with
        // the set and chapter names passed as well.
        vm.generateFlashcards(text, 3, "متوسط", "سوال و جواب معمولی", chapterId, "فارسی", false, "زیست", "سلول");

        // Waiting for both conditions ensures the run has ended and all three rows are stored
        // before the message is read.
        await(() -> Boolean.FALSE.equals(vm.isGenerating.getValue()) && cardsIn(chapterId) == 3);
        assertEquals("3 فلش\u200cکارت جدید با موفقیت ذخیره شد.", vm.message.getValue());
        assertEquals(Integer.valueOf(3), vm.progress.getValue());
        // The request body must carry the text as "word", the question count and the chapter name.
        RecordedRequest sent = server.lastRequest("/api/ai/flashcard-generate-mobile");
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals(text, body.get("word").getAsString());
        assertEquals(3, body.get("numberOfQuestions").getAsInt());
        assertEquals("سلول", body.get("chapterName").getAsString());
        // Sorting by orderIndex descending puts first the card whose question is built from the
        // first sentence.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT englishWord FROM flashcards ORDER BY orderIndex DESC")) {
            c.moveToFirst();
            assertEquals("سوال 1: سلول واحد ساختاری جانداران است", c.getString(0));
        }
    }

    @Test
    public void usedUpQuotaGivesTheQuotaWarningAndNoCards() throws Exception {
        // With the quota flag set, the server refuses the request, so a warning is shown and no
        // rows are written.
        user.aiQuotaUsedUp = true;
        vm.generateFlashcards("موضوع", 2, "آسان", "سوال و جواب معمولی", chapterId, "فارسی", false, "زیست", "سلول");

        await(() -> vm.warning.getValue() != null);
        assertEquals("سهمیه هوش مصنوعی شما به پایان رسیده است.", vm.warning.getValue());
        await(() -> Boolean.FALSE.equals(vm.isGenerating.getValue()));
        assertEquals(0, cardsIn(chapterId));
    }

    @Test
    public void generateAgainDuringARunCancelsIt() throws Exception {
        // Five sentences and five cards are requested. A second request arrives after the first
        // row lands, while the run is still going.
        vm.generateFlashcards("یک. دو. سه. چهار. پنج.", 5, "آسان", "سوال و جواب معمولی", chapterId, "فارسی", false, "زیست", "سلول");
        await(() -> cardsIn(chapterId) >= 1);
        vm.onGenerateRequested();

        await(() -> Boolean.FALSE.equals(vm.isGenerating.getValue()));
        // Another second of looper time lets any late insert land before the rows are counted.
        // Fewer than five rows and no dialog message show the run was cancelled.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(cardsIn(chapterId) < 5);
        assertEquals(null, vm.dialogMessage.getValue());
    }

    @Test
    public void shortAndComprehensiveAnswersWithHint() throws Exception {
        // A SHORT request in English fills answerText only.
        vm.generateAiAnswer("فتوسنتز چیست", AiRequest.SHORT, "English");
        await(() -> vm.answerText.getValue() != null && !vm.answerText.getValue().isEmpty());
        assertEquals("پاسخ کوتاه (English): فتوسنتز چیست.", vm.answerText.getValue());

        // A COMPREHENSIVE request in Persian sets the message and the explanation. Its hint equals
        // the short answer's text without the final period.
        vm.generateAiAnswer("فتوسنتز چیست", AiRequest.COMPREHENSIVE, "فارسی");
        await(() -> "پاسخ جامع دریافت شد.".equals(vm.message.getValue()));
        assertTrue(vm.explanation.getValue().startsWith("پاسخ جامع (فارسی): فتوسنتز چیست."));
        assertNotNull(vm.hint.getValue());
        assertEquals("پاسخ کوتاه (فارسی): فتوسنتز چیست", vm.hint.getValue());
    }
}
