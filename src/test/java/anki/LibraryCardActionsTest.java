/*
 * Tests FlashcardDateUpdater, the toggle the library's card list uses to take a card out of review
 * and put it back. The fragment is a LibraryFragment added to a bare AppCompatActivity rather than
 * the full app. @Before clears the shared database instance and seeds a profile, a card set in
 * category English and one chapter, whose id every inserted card uses. Suspend DAO calls are made
 * from Java through runBlocking, while the update itself is launched on the fragment's lifecycle
 * scope and is observed only through its toast and the stored card.
 */
package anki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The library's review toggle as its list would hand it a card (the list's toggles, FlashcardToggleCallback, are listed). */
@RunWith(RobolectricTestRunner.class)
public class LibraryCardActionsTest {
    private LibraryFragment fragment;
    private AppDatabase db;
    private int chapterId;

    /**
     * Calls a suspend function from Java by handing it runBlocking's continuation, blocking until
     * it returns. The result comes back as Object, so callers cast it, for example to an insert's
     * Long row id.
     */
    private static Object run(Function1<Continuation<Object>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Up to 500 rounds of 20 ms, with the main looper idled each time so the toast posted from the
     * IO work can show; the final assert fails if it never does.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the action off the main thread on the fragment's scope, as the library's callbacks do. */
    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> action) {
        // The returned Job is dropped, so a test learns that the action ended only from the toast
        // it shows.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, action);
    }

    private Flashcard card(int id) {
        return (Flashcard) run(c -> db.getFlashcardDao().getFlashcardById(id, c));
    }

    /**
     * Returns the new row's id, unboxed from Long and narrowed to int.
     */
    private int insertCard(String word, long orderIndex) {
        Flashcard card = new Flashcard(0, chapterId, word, word + "-fa", "2024-01-01", orderIndex, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        return (int) (long) (Long) run(c -> db.getFlashcardDao().insertFlashcard(card, c));
    }

    @Before
    public void openLibrary() {
        // Cleared before getDatabase below so this test gets a database of its own; this class
        // closes none afterwards.
        AppDatabase.INSTANCE = null;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so the fragment's views inflate
        // under the app theme.
        controller.get().setTheme(R.style.Theme_App);
        AppCompatActivity activity = controller.setup().get();
        fragment = new LibraryFragment();
        // commitNow attaches the fragment at once, so its view and lifecycle scope exist before
        // any test launches on them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        db = AppDatabase.getDatabase(activity);
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        // The set's row id feeds the chapter, and the chapter's id feeds every card, so each card
        // has a full profile, set and chapter chain.
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
    }

    @Test
    public void reviewToggleTakesTheCardOutAndBackWithDatesFromToday() throws Exception {
        int id = insertCard("apple", 0);
        // Each updater gets a fresh copy of the card read from the database, so the second toggle
        // starts from what the first one stored.
        launch((scope, c) -> new FlashcardDateUpdater(card(id), fragment, false).update(c));
        await(() -> "فلش‌کارت 'apple' از مرور خارج شد.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, card(id).isForReview());

        launch((scope, c) -> new FlashcardDateUpdater(card(id), fragment, true).update(c));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Putting the card back yields tomorrow's date in the toast, in the yyyy-mm-dd form
        // LocalDate.toString gives.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("مرور بعدی: " + tomorrow));
        assertEquals(true, card(id).isForReview());
        // day1 holds that same date for tomorrow.
        assertEquals(tomorrow, card(id).getDay1());
    }
}
