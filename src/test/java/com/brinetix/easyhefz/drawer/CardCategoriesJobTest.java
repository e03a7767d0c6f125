/*
 * Checks the card categories screen against rows written straight into the database. Setup resets
 * the app through JobSteps and inserts, with raw SQL, one profile, an "Animals" card set, one
 * chapter and two flashcards. It then opens the categories destination. One test renames the set
 * through CategoryActionHandler's dialog and polls the card_sets table until the new name appears.
 * The other deletes the set from its row's delete button and confirms that its chapter and cards
 * went with it. count() and category() read the tables through the open helper directly, not
 * through the view model, so they see what was actually stored.
 */
package com.brinetix.easyhefz.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSetWithCount;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import anki.CategoryActionHandler;

/** From the app's start, the categories screen lists the card sets with their card counts; its edit dialog renames a category, its delete button deletes one. */
@RunWith(RobolectricTestRunner.class)
public class CardCategoriesJobTest {
    private AppCompatActivity activity;
    private CardCategoriesFragment fragment;

    /**
     * Up to 500 rounds of draining the main looper and sleeping 20 ms, about 10 s, before the
     * final assert fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void seedAndOpen() throws Exception {
        JobSteps.freshApp(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        // The profile row with profileId 1 is what the card set's profileId below refers to.
        db.execSQL("INSERT INTO profiles (profileId, username, email, phoneNumber, currentSubscriptionPlanId, isPremium, AITxtFlashcardsUsed, AITtsUsed, AISttUsed, dictionaryMediaDownloadsUsed, totalImagesUploaded, language, theme, createdAt, updatedAt) VALUES (1, 'u', 'e', '09120000000', 0, 0, 0, 0, 0, 0, 0, 'fa', 'light', '2026-01-01', '2026-01-01')");
        db.execSQL("INSERT INTO card_sets (setId, profileId, category, createdAt, updatedAt) VALUES (1, 1, 'Animals', '2026-01-01', '2026-01-01')");
        // The chapter hangs off setId 1 and the cards hang off chapterId 1, which gives the set
        // two cards in all.
        db.execSQL("INSERT INTO chapters (chapterId, setId, name, orderIndex, createdAt, updatedAt) VALUES (1, 1, 'Pets', 0, '2026-01-01', '2026-01-01')");
        for (String word : new String[]{"dog", "cat"}) {
            // The word is bound as a parameter, and the two inserts differ only in englishWord, so
            // the set's count should come out as 2.
            db.execSQL("INSERT INTO flashcards (chapterId, englishWord, translation, addedDate, orderIndex, isReminderActive, isForReview, isDay1ReviewDone, isDay3ReviewDone, isDay7ReviewDone, isDay15ReviewDone, isDay30ReviewDone, mistakesCount, totalReviews, userDifficulty) VALUES (1, ?, 'x', '2026-01-01', 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 2)", new Object[]{word});
        }
        fragment = (CardCategoriesFragment) JobSteps.openDestination(R.id.cardCategoriesFragment);
        activity = (AppCompatActivity) fragment.requireActivity();
    }

    @Test
    public void listsCategoryWithCountThenRenamesIt() throws Exception {
        RecyclerView list = fragment.requireView().findViewById(R.id.categoryRecyclerView);
        // The adapter is attached and filled asynchronously, so the test waits until it exists and
        // holds the single seeded set.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // With one set present, the empty-state view must be hidden.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.categoryEmptyView).getVisibility());
        // The test reads the view model's current list directly to check the count the screen is
        // bound to, 2 from the two inserted cards.
        CardSetWithCount row = fragment.cardCategoryViewModel.getCategoriesLiveData().getValue().get(0);
        assertEquals("Animals", row.getCardSet().getCategory());
        assertEquals(2, row.getCardCount());

        // Invoking the handler built with 1 for this row opens a dialog with a text field; the
        // test assumes the latest dialog shown is that one.
        new CategoryActionHandler(fragment, 1).invoke(row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Draining the looper lets the dialog finish showing, so its text field exists before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText("Pets and animals");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename is confirmed in the database rather than on screen, by polling setId 1's
        // category.
        await(() -> "Pets and animals".equals(category()));
    }

    @Test
    public void deletesACategoryWithItsChaptersAndCards() throws Exception {
        RecyclerView list = fragment.requireView().findViewById(R.id.categoryRecyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The row's delete button exists only once the list has been measured and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.remove_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("دسته 'Animals' حذف شد.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The delete runs off the main thread, so the test polls until the set's row is gone.
        await(() -> count("card_sets") == 0);
        // Deleting the set also removed its chapter and both cards, so every dependent table is
        // empty.
        assertEquals(0, count("chapters"));
        assertEquals(0, count("flashcards"));
        // Both the empty-state view and the adapter must catch up with the now-empty table.
        await(() -> fragment.requireView().findViewById(R.id.categoryEmptyView).getVisibility() == View.VISIBLE);
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    private int count(String table) {
        // COUNT(*) always yields exactly one row, so moveToFirst always lands. The table name is
        // joined straight into the SQL and is only ever given a fixed name by this test.
        try (Cursor c = AppDatabase.getDatabase(activity).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private String category() {
        // setId 1 is the set seeded in setup; reading it through SQL checks what was stored, not
        // what is shown.
        try (Cursor c = AppDatabase.getDatabase(activity).getOpenHelper().getReadableDatabase().query("SELECT category FROM card_sets WHERE setId = 1")) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null if there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
