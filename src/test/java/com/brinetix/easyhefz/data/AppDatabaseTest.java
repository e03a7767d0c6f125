/*
 * Exercises the Room database through its DAOs, opened by the same getDatabase entry point the app
 * uses. Each test starts with one profile and one "English" card set created in setup, and the
 * chapter and card helpers hang new rows on that set. Suspend DAO calls go through JobSteps.run,
 * which yields boxed results that are cast back. The tests cover round trips, date filtering, sort
 * orders, per-chapter counts and cascading deletes. After each test the database is closed and the
 * singleton is cleared, so the next test opens a new one.
 */
package com.brinetix.easyhefz.data;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;
    private int setId;

    /**
     * Inserts a card and returns its row id. run yields a boxed Long, so it is unboxed and then
     * narrowed to int. The translation is always word + "-fa", so tests can predict it.
     */
    private int card(int chapterId, String word, String addedDate, long orderIndex) throws Exception {
        Flashcard card = new Flashcard(0, chapterId, word, word + "-fa", addedDate, orderIndex, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        return (int) (long) (Long) run(c -> db.getFlashcardDao().insertFlashcard(card, c));
    }

    private int chapter(String name, long orderIndex) throws Exception {
        // Depends on setId from setup, so it only works after openAsTheAppDoes has run.
        return (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, name, null, orderIndex, "2024-01-01", "2024-01-01"), c));
    }

    @Before
    public void openAsTheAppDoes() throws Exception {
        // getDatabase returns the shared INSTANCE when one exists. This is why close() must clear
        // it.
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        // saveSet returns the new set's row id, which every chapter in the tests is attached to.
        setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
    }

    @After
    public void close() {
        db.close();
        // Without this reset, the next test's getDatabase would hand back this already closed
        // database.
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void roundTripsSetChapterCardAndMedia() throws Exception {
        // Despite its name, the card-set DAO's getFlashcardById returns a CardSet.
        assertEquals("English", ((CardSet) run(c -> db.getCardSetDao().getFlashcardById(setId, c))).getCategory());
        int chapterId = chapter("Lesson 1", 0);
        assertEquals(setId, ((Chapter) run(c -> db.getChapterDao().getChapterById(chapterId, c))).getSetId());
        int cardId = card(chapterId, "book", "2024-01-31", 0);
        Flashcard read = (Flashcard) run(c -> db.getFlashcardDao().getFlashcardById(cardId, c));
        assertEquals("book-fa", read.getTranslation());
        // The 30-day review date is derived from the added date: 2024-01-31 plus 30 days gives
        // 2024-03-01, passing through 29 February in 2024.
        assertEquals("2024-03-01", read.getDay30());
        run(c -> db.getMediaItemDao().insertMediaItem(new MediaItem(0, cardId, "front", null, "a.mp3", null, null, null, null, null, "2024-01-31"), c));
        // The lookup is by card id and side, so the media item must be stored with the side
        // "front" to be found here.
        assertEquals("a.mp3", ((MediaItem) run(c -> db.getMediaItemDao().getMediaItemsForCard(cardId, "front", c))).getAudioPath());
    }

    @Test
    public void countsTodaysCardsOnly() throws Exception {
        int chapterId = chapter("Lesson 1", 0);
        // The date comes from the same helper the app uses, so it has the format the count query
        // compares against.
        String today = Flashcard.Companion.getCurrentDate();
        card(chapterId, "a", today, 0);
        card(chapterId, "b", today, 1);
        card(chapterId, "c", "2020-05-05", 2);
        // Only the two cards dated today are counted, and the card dated 2020-05-05 is left out,
        // giving 2 rather than 3.
        assertEquals(2, run(c -> db.getFlashcardDao().getFlashcardCountForDate(today, c)));
    }

    @Test
    public void ordersCardsAscendingAndChaptersDescending() throws Exception {
        int first = chapter("first", 0);
        int second = chapter("second", 1);
        run(c -> db.getFlashcardDao().insertFlashcards(Arrays.asList(
                new Flashcard(0, first, "z", "z", "2024-01-01", 5, false, false, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2),
                new Flashcard(0, first, "y", "y", "2024-01-01", 1, false, false, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2)), c));
        // This DAO method is a blocking, non-suspend call, so it runs on its own executor thread
        // instead of the Robolectric test thread, which is the main thread.
        List<Flashcard> cards = Executors.newSingleThreadExecutor().submit(() -> db.getFlashcardDao().getFlashcardsByChapter(first)).get();
        // The card inserted second comes first: y has orderIndex 1 and z has 5, so the cards are
        // sorted by orderIndex ascending, not by insertion order.
        assertEquals("y", cards.get(0).getEnglishWord());
        assertEquals("z", cards.get(1).getEnglishWord());
        List<Chapter> chapters = (List<Chapter>) run(c -> db.getChapterDao().getChaptersForSet(setId, c));
        // Chapters come back in descending order: "second" (orderIndex 1) comes before "first"
        // (orderIndex 0).
        assertEquals(second, chapters.get(0).getChapterId());
    }

    @Test
    public void countsCardsPerChapterOfACategory() throws Exception {
        int full = chapter("full", 0);
        chapter("empty", 1);
        card(full, "a", "2024-01-01", 0);
        card(full, "b", "2024-01-01", 1);
        LiveData<List<ChapterWithCount>> live = new FlashcardRepository(db.getFlashcardDao(), db.getCardSetDao(), db).getChapterDetails("English");
        // The no-op observer makes the LiveData active, so its query actually runs.
        live.observeForever(v -> { });
        // Polls for at most 100 × 20 ms, about 2 s. Each pass idles the main looper so a value
        // posted from a background thread is delivered.
        for (int i = 0; i < 100 && live.getValue() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        List<ChapterWithCount> rows = live.getValue();
        // The chapter with two cards is reported with count 2 and flag true. The empty chapter is
        // still listed, with 0 and false.
        assertEquals(new ChapterWithCount("full", 2, true), rows.get(0));
        assertEquals(new ChapterWithCount("empty", 0, false), rows.get(1));
    }

    @Test
    public void deletingAChapterDeletesItsCardsAndTheirMedia() throws Exception {
        int chapterId = chapter("gone", 0);
        int cardId = card(chapterId, "a", "2024-01-01", 0);
        run(c -> db.getMediaItemDao().insertMediaItem(new MediaItem(0, cardId, "back", null, null, null, "i.png", null, null, null, "2024-01-01"), c));
        Chapter chapter = (Chapter) run(c -> db.getChapterDao().getChapterById(chapterId, c));
        // Only the chapter is deleted. The two nulls and the empty media list below show that its
        // card and that card's media were removed along with it.
        run(c -> db.getChapterDao().deleteChapter(chapter, c));
        assertNull(run(c -> db.getChapterDao().getChapterById(chapterId, c)));
        assertNull(run(c -> db.getFlashcardDao().getFlashcardById(cardId, c)));
        assertTrue(((List<?>) run(c -> db.getMediaItemDao().getAllMediaItems(c))).isEmpty());
    }
}
