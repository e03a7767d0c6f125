/*
 * Tests ChapterListFragment on its own, added straight into a plain AppCompatActivity with a
 * categoryName argument, not reached through navigation. Setup seeds one profile, the "English"
 * card set, one chapter and one card. Each DAO call is run to completion by run(), which blocks on
 * a coroutine. The test calls the fragment's dialog listeners directly, without showing any
 * dialog: first it renames the chapter, then it deletes it. It checks the toasts, the database
 * rows and the alarm scheduled for the card.
 */
package com.brinetix.easyhefz.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import java.util.function.BooleanSupplier;

import anki.ChapterDialogClickListener;
import anki.DialogClickListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A category's chapter list: its rows, renaming a chapter and deleting it with its cards' reminders. */
@RunWith(RobolectricTestRunner.class)
public class ChapterListJobTest {
    /**
     * The test holds the fragment under test and the database it reads from to check each change.
     */
    private ChapterListFragment fragment;
    private AppDatabase db;
    /**
     * Row ids come back from the inserts in setup and are used to read the chapter and the card
     * back.
     */
    private int setId;
    private int chapterId;
    private int cardId;

    /**
     * Calls a suspending DAO function from Java by passing it runBlocking's continuation. The
     * result, such as a boxed row id, comes back as Object for the caller to cast.
     */
    private static Object run(Function1<Continuation<Object>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
        } catch (InterruptedException e) {
            // An interrupt while blocking is rethrown unchecked, so lambdas and setup need not
            // declare it.
            throw new RuntimeException(e);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of draining the main looper and sleeping 20 ms, about 10 s, before the
        // final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void openChapterList() throws Exception {
        // The singleton is cleared before the activity exists, so getDatabase opens a database for
        // this test's application.
        AppDatabase.INSTANCE = null;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the unstarted activity so that setup's create inflates with it.
        controller.get().setTheme(R.style.Theme_App);
        AppCompatActivity activity = controller.setup().get();
        db = AppDatabase.getDatabase(activity);
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
        Flashcard card = new Flashcard(0, chapterId, "apple", "sib", "2024-01-01", 0, true, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        cardId = (int) (long) (Long) run(c -> db.getFlashcardDao().insertFlashcard(card, c));

        fragment = new ChapterListFragment();
        Bundle args = new Bundle();
        // The fragment finds its chapters by the category name, which matches the seeded set's
        // "English".
        args.putString("categoryName", "English");
        fragment.setArguments(args);
        // commitNow creates the fragment's view synchronously, so list() can reach it right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.chapterRecyclerView);
    }

    private String firstRowTitle() {
        RecyclerView list = list();
        // measure(0, 0) uses UNSPECIFIED specs in both dimensions; the fixed layout box that
        // follows makes the list bind its rows. With no rows yet the method returns null, so await
        // keeps polling.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        if (list.getChildCount() == 0) {
            return null;
        }
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void showsRenamesAndDeletesAChapter() throws Exception {
        await(() -> "Lesson 1".equals(firstRowTitle()));

        // The rename dialog's "save" button (DialogClickListener kind 1).
        ChapterWithCount row = (ChapterWithCount) fragment.chapterAdapter.getCurrentList().get(0);
        EditText input = new EditText(fragment.requireContext());
        // The surrounding spaces are trimmed on save; the stored name must come out exactly
        // "Lesson 2".
        input.setText("  Lesson 2 ");
        // A null dialog and button index 0 are passed, as the call is made directly rather than by
        // a shown dialog.
        new DialogClickListener(input, row, fragment, 1).onClick(null, 0);
        await(() -> "نام فصل ویرایش شد.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Lesson 2", ((Chapter) run(c -> db.getChapterDao().getChapterById(chapterId, c))).getName());
        // The list refreshes asynchronously from the database, so its first title catches up
        // later.
        await(() -> "Lesson 2".equals(firstRowTitle()));

        // Deleting the chapter takes its cards' reminders off first.
        Flashcard card = (Flashcard) run(c -> db.getFlashcardDao().getFlashcardById(cardId, c));
        // Schedules the card's reminder 60 s ahead so the delete has an alarm to cancel.
        fragment.getHelper().scheduleReminder(card, 60_000);
        AlarmManager alarms = (AlarmManager) fragment.requireContext().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // The alarm has to exist first, or the null check after the delete would prove nothing.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        // The row is taken again from the adapter because the rename replaced the list's item.
        ChapterWithCount renamed = (ChapterWithCount) fragment.chapterAdapter.getCurrentList().get(0);
        new ChapterDialogClickListener(fragment, renamed, 1).onClick(null, 0);
        await(() -> "فصل 'Lesson 2' حذف شد.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(run(c -> db.getChapterDao().getChapterById(chapterId, c)));
        // No alarm is left once the chapter and its card have been deleted.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
