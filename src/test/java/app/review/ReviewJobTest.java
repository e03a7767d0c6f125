/*
 * Robolectric tests of the daily review, reached the way a user reaches it. Each test begins from
 * JobSteps.freshApp with a profile, set and chapter inserted. card() then adds flashcards whose
 * added date and day-1 flag are set relative to today, so which cards are due depends on the date
 * the test runs. openReview launches MainActivity with a saved token and taps the bottom bar. The
 * tests click the fragment's bound views and dialogs, then read rows back through read() or files
 * from app storage. await bridges coroutine and background work with main-looper callbacks.
 */
package app.review;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.TypedValue;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.FrameScreen;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.databinding.FragmentReviewBinding;
import com.brinetix.easyhefz.review.view.ReviewFragment;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.game.GameFragment;
import app.holder.RemoteStore;
import app.ui.ReviewCardBinding;
import auth.SessionStore;
import app.review.state.ReviewViewModel;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * The daily review as a user runs it from the app's start (signed in, bottom bar "مرور") with cards
 * in the database: per-stage counts, know / don't know with the difficulty choice, the saved stages,
 * mistakes and model weights, the end of the session, and the sword and bomb mini-games with their
 * sounds and the result they hand back to the review, and the card dialog a game hands back to (its flip plays
 * the shown side's media, its text size button).
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest {
    private AppDatabase db;
    /**
     * The chapter every card() call files its card under.
     */
    private int chapterId;

    /**
     * The translation is always the word plus "-fa", and order is the card's ordering value. Only
     * the added date and the day-1 flag vary between cards. Returns the new card's id.
     */
    private int card(String word, LocalDate added, boolean day1Done, long order) throws Exception {
        Flashcard card = new Flashcard(0, chapterId, word, word + "-fa", added.toString(), order, false, true, null, null, null, null, null, null, null,
                day1Done, false, false, false, false, 0, 0, 2);
        return (int) (long) (Long) run(c -> db.getFlashcardDao().insertFlashcard(card, c));
    }

    private Flashcard read(int id) throws Exception {
        return (Flashcard) run(c -> db.getFlashcardDao().getFlashcardById(id, c));
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each pass. The last idle
     * runs callbacks posted by the final change before the condition is checked.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits for the difficulty AlertDialog to show, then clicks the list item at position which.
     * In the first test, position 2 is later read back as difficulty 3.
     */
    private static void chooseDifficulty(int which) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    /** Starts the app signed in and opens the review from the bottom bar ("مرور"). */
    private static ReviewFragment openReview() {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager can be initialized only once per process. The synchronous executor runs any
        // enqueued work inline.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
        // Signed in: a token whose claims ("{}") carry no expiry.
        new SessionStore(app).prefs.edit().putString("jwt_token", "e30.e30.sig").commit();
        // After the tap, the looper is advanced a second so navigation settles. The review is the
        // primary navigation fragment inside the NavHostFragment.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameScreen.click(FrameScreen.find(activity, "مرور"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (ReviewFragment) ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Before
    public void cardsInTheDatabase() throws Exception {
        // freshApp resets the app's cached state before this test's database is opened.
        JobSteps.freshApp(RuntimeEnvironment.getApplication());
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // Profile 1, one set and one chapter are the minimum the cards need as parents.
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void dailyReviewRunsTodaysDueCardsAndSavesTheResults() throws Exception {
        LocalDate today = LocalDate.now();
        int apple = card("apple", today.minusDays(1), false, 0);   // day 1 falls today
        int book = card("book", today.minusDays(4), true, 1);      // day 3 was yesterday: overdue
        card("cat", today, false, 2);                              // day 1 is tomorrow

        ReviewFragment fragment = openReview();
        FragmentReviewBinding binding = fragment.binding();

        // Waits until the message counts two due cards and the day-1 button has its text. Only
        // apple and book are due; cat is not.
        await(() -> binding.messageText.getText().toString().startsWith("شما 2 کارت") && binding.btnStageDay1.getText().length() > 0);
        assertTrue(binding.messageText.getText().toString().contains("1 عدد آن معوقه"));
        assertEquals("جدید: 2", binding.btnStageNew.getText().toString());
        assertEquals("روز ۱: 1", binding.btnStageDay1.getText().toString());

        binding.btnStartReview.performClick();
        await(() -> binding.reviewPanel.getVisibility() == View.VISIBLE && "apple".contentEquals(binding.wordText.getText()));
        binding.flipButton.performClick();
        assertEquals(View.VISIBLE, binding.translationText.getVisibility());
        assertEquals("apple-fa", binding.translationText.getText().toString());

        // apple is passed with difficulty position 1, and book is failed with position 2. The
        // session then ends, with one pass and one fail shown.
        binding.btnKnow.performClick();
        chooseDifficulty(1);
        await(() -> "book".contentEquals(binding.wordText.getText()));
        binding.btnDontKnow.performClick();
        chooseDifficulty(2);
        await(() -> binding.celebrationText.getVisibility() == View.VISIBLE);
        assertTrue(binding.celebrationText.getText().toString().contains("✅ 1   ❌ 1"));

        // The pass marks day 1 done and counts one review. The fail leaves day 3 undone, counts
        // one mistake and stores difficulty 3.
        Flashcard passed = read(apple);
        assertTrue(passed.isDay1ReviewDone());
        assertEquals(1, passed.getTotalReviews());
        Flashcard failed = read(book);
        assertFalse(failed.isDay3ReviewDone());
        assertEquals(1, failed.getMistakesCount());
        assertEquals(3, failed.getUserDifficulty());

        Application app = RuntimeEnvironment.getApplication();
        // The model is saved after the card's row is written, off the main thread.
        await(() -> new File(app.getFilesDir(), "user_ai_weights.json").exists());
        // The saved model holds six weights and a bias.
        JSONObject weights = new JSONObject(FilesKt.readText(new File(app.getFilesDir(), "user_ai_weights.json"), Charsets.UTF_8));
        assertEquals(6, weights.getJSONArray("weights").length());
        // A new session starts from the weights this one saved.
        assertEquals((float) weights.getDouble("bias"), new ReviewViewModel(app).getWeightModel().bias, 0f);
    }

    @Test
    public void withNothingDueTheSessionEndsAtOnce() throws Exception {
        // The only card was added today, so its day 1 is tomorrow and nothing is due.
        card("cat", LocalDate.now(), false, 0);
        ReviewFragment fragment = openReview();
        FragmentReviewBinding binding = fragment.binding();

        await(() -> binding.messageText.getText().toString().equals("کارتی برای مرور روزانه وجود ندارد."));
        binding.btnStartReview.performClick();
        await(() -> binding.celebrationText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.reviewPanel.getVisibility());
    }

    /**
     * Finds the game among the review's child fragments, or returns null when none is attached.
     * The tests use null to detect that a game has ended.
     */
    private static GameFragment game(ReviewFragment review) {
        for (Fragment child : review.getChildFragmentManager().getFragments()) {
            if (child instanceof GameFragment) return (GameFragment) child;
        }
        return null;
    }

    /**
     * Builds a single-pointer event at (x, y) with zero times, dispatches it to the view, and
     * recycles it.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theMiniGamesStartFromTheReviewPlayTheirSoundsAndHandTheirResultBack() throws Exception {
        // Every raw sound is a short track; the test notes the players each game makes and those that play to the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<MediaPlayer> made = new ArrayList<>();
        Set<MediaPlayer> played = new HashSet<>();
        LocalDate today = LocalDate.now();
        int apple = card("apple", today.minusDays(1), false, 0);
        card("book", today.minusDays(1), false, 1);
        ReviewFragment review = openReview();
        FragmentReviewBinding binding = review.binding();
        await(() -> binding.btnStageDay1.getText().length() > 0);
        binding.btnStartReview.performClick();
        await(() -> "apple".contentEquals(binding.wordText.getText()));
        // The listener is set only after the review is open, so made counts only players created
        // from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            made.add(player);
            player.setOnCompletionListener(played::add);
        });

        // Sword: the review's START_SWORD_GAME answer (its answer entry, as the review dialogs submit theirs) emits
        // "sword"; six swords are thrown from the bottom zone.
        review.submitResult(CardAction.START_SWORD_GAME);
        await(() -> game(review) != null && game(review).overlayLayout != null);
        GameFragment sword = game(review);
        assertEquals("sword", sword.gameType);
        // Each throw is a press at the bottom centre of the overlay and a release at its top,
        // followed by one second for the sword to fly.
        for (int i = 0; i < 6; i++) {
            View overlay = sword.overlayLayout;
            touch(overlay, MotionEvent.ACTION_DOWN, overlay.getWidth() / 2f, overlay.getHeight() - 1f);
            touch(overlay, MotionEvent.ACTION_UP, overlay.getWidth() / 2f, 0f);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The round is lost (no sword reached the swinging heart): the review resets the card and moves on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        await(() -> game(review) == null && "book".contentEquals(binding.wordText.getText()));
        // Losing resets apple so that its day 1 moves to tomorrow.
        assertEquals(today.plusDays(1).toString(), read(apple).getDay1());
        assertTrue(played.contains(made.get(3)));   // R.raw.fourth: a sword thrown

        // Bomb: no code emits "bomb"; the review's game start takes it as it takes the emitted "sword". The ten
        // bombs fall unhit and explode; the lost round hands the card on.
        made.clear();
        review.startGame("bomb");
        await(() -> game(review) == null && "apple".contentEquals(binding.wordText.getText()));
        // The bomb round creates exactly five players.
        assertEquals(5, made.size());
        assertTrue(played.contains(made.get(1)));   // R.raw.second: a bomb exploded
    }

    @Test
    public void theCardAGameHandsBackFlipsToItsBacksAudioAndGrowsItsText() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Application app = RuntimeEnvironment.getApplication();
        // The user chose audio for the card's back (the display choice the review reads).
        ((SharedPreferences) new RemoteStore(app).value).edit().putString("back_display_preference", "AUDIO").commit();
        LocalDate today = LocalDate.now();
        card("apple", today.minusDays(1), false, 0);
        int book = card("book", today.minusDays(1), false, 1);
        // A 64-byte file of zeros serves as book's back audio. The media row attaches it to book's
        // "back" side.
        File audio = new File(app.getFilesDir(), "book-back.wav");
        FilesKt.writeBytes(audio, new byte[64]);
        run(c -> db.getMediaItemDao().insertMediaItem(new MediaItem(0, book, "back", null, audio.getPath(), null, null, null, null, null, "2024-01-01"), c));
        ReviewFragment review = openReview();
        FragmentReviewBinding binding = review.binding();
        await(() -> binding.btnStageDay1.getText().length() > 0);
        binding.btnStartReview.performClick();
        await(() -> "apple".contentEquals(binding.wordText.getText()));

        // The lost bomb round hands "book" on and shows the review's card dialog again.
        review.startGame("bomb");
        // Twenty seconds lets all the bombs fall and explode, so the round ends lost.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // cardSection.binding is set again once the review's card dialog is back on screen.
        await(() -> game(review) == null && review.cardSection.binding != null);
        ReviewCardBinding card = (ReviewCardBinding) review.cardSection.binding;

        card.flipButton.performClick();
        // The back's player is created and given its item asynchronously after the flip, so the
        // test waits for both.
        await(() -> card.backPlayer.getPlayer() != null && card.backPlayer.getPlayer().getCurrentMediaItem() != null);
        assertEquals(View.VISIBLE, card.backPlayer.getVisibility());
        assertEquals(Uri.fromFile(audio), card.backPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertTrue(card.backPlayer.getPlayer().getPlayWhenReady());

        // The text size button: 1 to 1.25 times the card's 22sp word.
        card.fontSizeButton.performClick();
        // 22sp times 1.25 gives 27.5sp. It is converted to pixels with the display metrics and
        // compared within 0.01.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 27.5f, app.getResources().getDisplayMetrics());
        assertEquals(expected, card.wordText.getTextSize(), 0.01f);
    }
}
