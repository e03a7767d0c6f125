/*
 * Checks HomeViewModel.flashcardLimitCheck against a real Room database. A free profile (plan 1,
 * not premium) may add a card after nine were made today but not after ten. A paid profile (plan
 * 2, premium) may still add after ten. Each test calls profile, then cardsToday, then mayAdd, and
 * the database singleton is opened before and closed after every test.
 */
package flashcards.limit;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The free plan allows ten new cards a day; a paid plan has no daily limit. */
@RunWith(RobolectricTestRunner.class)
public class DailyCardLimitTest {
    private AppDatabase db;
    private HomeViewModel viewModel;
    private int chapterId;

    /**
     * Also sets chapterId, so it must run before cardsToday. The plan id and premium flag are the
     * only profile fields the tests vary.
     */
    private void profile(int planId, boolean premium) throws Exception {
        Profile profile = new Profile(1, "u", "u@x", "0912", planId, premium, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "c", null, 0, "2024-01-01", "2024-01-01"), c));
    }

    private void cardsToday(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Every card takes getCurrentDate and a distinct front w0, w1 and so on, so all of
            // them fall on the current day.
            Flashcard card = new Flashcard(0, chapterId, "w" + i, "t", Flashcard.Companion.getCurrentDate(), i, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            run(c -> db.getFlashcardDao().insertFlashcard(card, c));
        }
    }

    private boolean mayAdd() throws Exception {
        // run returns an Object, here the Boolean answer of the check.
        return (Boolean) run(c -> viewModel.flashcardLimitCheck(c));
    }

    @Before
    public void open() {
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        viewModel = new HomeViewModel(RuntimeEnvironment.getApplication(), db);
    }

    @After
    public void close() {
        db.close();
        // Clearing the static field keeps the next test's getDatabase from returning this closed
        // database.
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void freePlanRefusesTheEleventhCardOfTheDay() throws Exception {
        profile(1, false);
        // With 9 cards today the next would be the tenth, which is allowed. After one more, 10
        // exist and the eleventh is refused.
        cardsToday(9);
        assertTrue(mayAdd());
        cardsToday(1);
        assertFalse(mayAdd());
    }

    @Test
    public void paidPlanHasNoDailyLimit() throws Exception {
        profile(2, true);
        cardsToday(10);
        assertTrue(mayAdd());
    }
}
