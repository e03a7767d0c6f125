/*
 * Checks that the home fragment first lists the cards of the chapter saved in shared preferences,
 * and that a new selection switches both the list and the saved choice. A profile, a card set and
 * two chapters with two and three cards are inserted first. The preference is written before the
 * fragment is added. Each check then waits through awaitRows for the background loading to reach
 * the list.
 */
package com.brinetix.easyhefz.home.view;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.FlashcardRepository;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlinx.coroutines.CoroutineScopeKt;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen opens on the chapter chosen last: its cards are listed, and choosing another
 * chapter lists that chapter's cards and is remembered for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    /**
     * Built in the test through the singleton getInstance; close shuts it down after each test.
     */
    private AppDatabase db;

    /**
     * Inserts a chapter into the set with the given number of cards, each named after it ("Lesson
     * 1 word 0", "Lesson 1 word 1" for two), so a listed card shows which chapter it came from;
     * returns the new chapter id.
     */
    private int chapter(int setId, String name, int cards) throws Exception {
        // The insert's row id comes back as an Object holding a Long; it is cast, unboxed, then
        // narrowed to int.
        int chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, name, null, 0, "2024-01-01", "2024-01-01"), c));
        for (int i = 0; i < cards; i++) {
            Flashcard card = new Flashcard(0, chapterId, name + " word " + i, "t", "2024-01-01", i, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            run(c -> db.getFlashcardDao().insertFlashcard(card, c));
        }
        return chapterId;
    }

    /** Lets the IO work and the main thread settle until the list shows count rows (bounded). */
    private static void awaitRows(RecyclerView list, int count) throws InterruptedException {
        // Runs at most 200 rounds of 60 ms looper time and 20 ms real sleep, about 4 s of wall
        // time. It returns without failing when the count never matches, so the caller's assertion
        // reports it. A null adapter counts as not ready.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() != count); i++) {
            // Advances the main clock too, for the start's short delays (TutorialWelcomeTask waits 50 ms).
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
            // The real sleep gives background threads time to finish, which advancing the looper
            // clock alone does not.
            Thread.sleep(20);
        }
        // One last idle runs anything posted by the final list update.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void close() {
        if (db != null) db.close();
        // Cleared after closing, so getInstance in the next test opens a new database instead of
        // handing back the closed one.
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void homeListsTheLastChosenChapterAndRemembersANewChoice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        // A card set belongs to a profile (card_sets.profileId references profiles): the default
        // profile comes first, made as the chapter dialog makes it before it saves a set.
        FlashcardRepository repository = new FlashcardRepository(db, CoroutineScopeKt.MainScope());
        int profileId = (Integer) run(repository::getOrCreateProfile);
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, profileId, "English", null, null, "2024-01-01", "2024-01-01"), c));
        int first = chapter(setId, "Lesson 1", 2);
        int second = chapter(setId, "Lesson 2", 3);
        // commit writes synchronously, so the fragment created below already reads first as the
        // last chosen chapter.
        app.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE).edit().putInt("lastSelectedChapterId", first).commit();

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the activity's creation already runs with it.
        controller.get().setTheme(R.style.Theme_App);
        AppCompatActivity activity = controller.setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow adds the fragment at once, so its view exists for the lookup on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        RecyclerView list = home.requireView().findViewById(R.id.home_card_list);
        awaitRows(list, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Two rows match the first chapter's card count; the view model's chapterId confirms which
        // chapter was taken.
        assertEquals(first, home.homeViewModel.chapterId);

        // Selecting the second chapter must both reload the list (three rows) and overwrite the
        // saved preference.
        home.onChapterSelected(second);
        awaitRows(list, 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(second, app.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE).getInt("lastSelectedChapterId", 0));
        // The first card of the new list is named after the second chapter, so the three rows are
        // not stale ones.
        assertTrue(home.homeViewModel.getCards().getValue().get(0).getEnglishWord().startsWith("Lesson 2"));
    }
}
