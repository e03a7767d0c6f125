/*
 * Walks the exam screen end to end against a stub backend and a seeded Room database. Setup signs
 * in and seeds one set with two chapters, each holding one card: the plants card is twenty days
 * old and the cells card is dated today, so the chosen period decides whether a question can be
 * made. Each test goes through examOnPlants, which opens the destination and picks the chapter
 * through the chapter dialog. After that, a test either picks a period and answers, plays the
 * spoken question, or records an answer. Each outcome is checked on the screen, in the stub
 * server's last request or in the cache directory.
 */
package com.brinetix.easyhefz.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brinetix.easyhefz.JobSteps.await;
import static com.brinetix.easyhefz.JobSteps.run;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import java.io.File;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/**
 * The exam from the app's start, signed in, on its destination (no drawer, bottom-bar or menu entry
 * names it): a chapter and a period are chosen, a period without cards says so, a question is made
 * from the chapter's card and the typed answer's analysis comes back in the chosen language; the
 * question is read aloud; a spoken answer is transcribed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field so the tests can inspect the last request the app sent to a given path.
     */
    private BackendServer server;
    private AppDatabase db;

    @Before
    public void signedInWithCards() throws Exception {
        // The stub backend starts before sign-in, because the sign-in step needs it to issue the
        // token.
        server = BackendServer.start();
        JobSteps.signedIn(app, server, "09120000015");
        db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "09120000015", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        // The DAO returns the new row id as a boxed Long through an Object, so it is unboxed to
        // long and narrowed to int for the entity constructors.
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "زیست", null, null, "2024-01-01", "2024-01-01"), c));
        int plants = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "گیاهان", null, 0, "2024-01-01", "2024-01-01"), c));
        int cells = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "سلول", null, 1, "2024-01-01", "2024-01-01"), c));
        // Twenty days old, so it falls outside period 0 but inside period 3; the chapter dialog
        // then shows this chapter with a count of one card.
        card(plants, "photosynthesis", "فتوسنتز", LocalDate.now().minusDays(20));
        // Dated today but in the other chapter, so it must never be picked for a plants question.
        card(cells, "membrane", "غشا", LocalDate.now());
    }

    private void card(int chapterId, String word, String translation, LocalDate added) throws Exception {
        // The date the card was added is stored as the ISO text of the LocalDate, for example a
        // ten-character yyyy-MM-dd string.
        Flashcard card = new Flashcard(0, chapterId, word, translation, added.toString(), 0, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        run(c -> db.getFlashcardDao().insertFlashcard(card, c));
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    /**
     * Polls until the most recent dialog is an AlertDialog that is showing, so a dialog that was
     * built but not yet shown is not returned.
     */
    private static AlertDialog shownDialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Looks up a row of the chapter dialog's list by the text of its title view.
     */
    private static View rowIn(RecyclerView list, String title) {
        return JobSteps.row(list, R.id.set_card_title, title);
    }

    /** The exam's period button, then the dialog's item which. */
    private static void choosePeriod(ExamFragment exam, int which) throws InterruptedException {
        // The ask button opens the period list; performItemClick then picks position which, and
        // idling lets the choice's posted work run.
        exam.getBinding().askButton.performClick();
        shownDialog().getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    /** The exam screen from the app's start by its destination, with the chapter «زیست - گیاهان» chosen. */
    private static ExamFragment examOnPlants() throws InterruptedException {
        // The destination is opened directly by its id, because no menu entry leads to it.
        ExamFragment exam = (ExamFragment) JobSteps.openDestination(R.id.examFragment);

        // The chapter dialog first lists sets; tapping a set replaces the list with its chapters,
        // so each tap waits for the next row to appear.
        exam.getBinding().chapterButton.performClick();
        RecyclerView list = shownDialog().findViewById(R.id.select_dialog_list);
        await(() -> rowIn(list, "زیست") != null);
        rowIn(list, "زیست").performClick();
        await(() -> rowIn(list, "گیاهان") != null);
        rowIn(list, "گیاهان").performClick();
        // The button text joins the set and chapter names and shows the card count, one here,
        // which confirms that the choice took hold.
        await(() -> "فصل: زیست - گیاهان (1)".contentEquals(exam.getBinding().chapterButton.getText()));
        return exam;
    }

    @Test
    public void aQuestionFromTheChaptersCardInThePeriodIsAnsweredAndAnalysed() throws Exception {
        ExamFragment exam = examOnPlants();

        // The chapter's one card is 20 days old; the other chapter's card of today does not count.
        choosePeriod(exam, 0);
        // Period 0 excludes the twenty-day-old card; the refusal toast shows that the other
        // chapter's card from today was not used instead.
        await(() -> ShadowToast.showedToast("فلش کارت متنی معتبری در این فصل یافت نشد."));

        // Period 3 takes every card, so the question is built from the plants card's English word,
        // and the ask button keeps the period's label.
        choosePeriod(exam, 3);
        await(() -> "منظور از «photosynthesis» چیست؟".contentEquals(exam.getBinding().feedbackText.getText()));
        assertEquals("سوال بپرس! (همه کارت\u200cها)", exam.getBinding().askButton.getText().toString());

        // Language item 1 selects the language for the analysis; the stub answers in English, and
        // that is the text expected back.
        exam.getBinding().languageList.performItemClick(null, 1, 1);
        exam.getBinding().answerInput.setText("فتوسنتز");
        exam.getBinding().submitButton.performClick();
        await(() -> "Correct, well done.".contentEquals(exam.getBinding().analysisText.getText()));
        // The chat request body carries the generated question, which shows that the analysis is
        // requested with the question as context.
        assertTrue(server.lastRequest("/api.avalai.ir/api/v1/wrapper/deepseek/chat/completions").getBody().readUtf8()
                .contains("منظور از «photosynthesis» چیست؟"));
    }

    @Test
    public void theQuestionIsReadAloudFromAFileThatIsDeletedOncePlayed() throws Exception {
        // Every media source reports a 1000 ms duration with no preparation delay, so playback
        // starts at once and ends after one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ExamFragment exam = examOnPlants();
        choosePeriod(exam, 3);
        await(() -> "منظور از «photosynthesis» چیست؟".contentEquals(exam.getBinding().feedbackText.getText()));

        exam.getBinding().readAloudButton.performClick();
        // The fragment exposes its player; a non-null player that is playing means the spoken
        // audio was fetched and started.
        await(() -> exam.mediaPlayer != null && exam.mediaPlayer.isPlaying());
        assertTrue(server.lastRequest("/api/ai/tts-generate").getBody().readUtf8().contains("منظور از «photosynthesis» چیست؟"));
        // Exactly one tts_ file exists in the cache while the audio plays.
        assertEquals(1, spoken().length);

        // The one-second track plays to its end: the player is let go and the file deleted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Advancing the looper two seconds passes the one-second track end, after which both the
        // player reference and the file must be gone.
        await(() -> exam.mediaPlayer == null && spoken().length == 0);
    }

    @Test
    public void aSpokenAnswerIsTranscribedIntoTheAnswerAndItsRecordingDeleted() throws Exception {
        // The permission is granted up front so that the record button starts recording instead of
        // asking for permission.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ExamFragment exam = examOnPlants();
        exam.getBinding().recordButton.performClick();
        assertEquals("توقف ضبط", exam.getBinding().recordButton.getText().toString());
        // Robolectric's recorder writes nothing: the microphone's bytes go into its output file here.
        File recording = new File(app.getCacheDir(), "exam_answer.m4a");
        // The stub transcription reports the file name, its byte count and the language, so
        // writing five bytes makes the expected text exact.
        java.nio.file.Files.write(recording.toPath(), new byte[] {1, 2, 3, 4, 5});

        exam.getBinding().recordButton.performClick();
        // The transcript lands in the answer field, in the profile's language "fa", with the
        // five-byte count written above.
        await(() -> "متن گفتار exam_answer.m4a با 5 بایت به زبان fa".contentEquals(exam.getBinding().answerInput.getText()));
        assertEquals("پاسخ صوتی", exam.getBinding().recordButton.getText().toString());
        // The recording is deleted once it has been transcribed.
        assertTrue(!recording.exists());
    }

    /**
     * Lists the cache files whose names start with tts_; here that is the spoken-question audio.
     */
    private File[] spoken() {
        return app.getCacheDir().listFiles((dir, name) -> name.startsWith("tts_"));
    }
}
