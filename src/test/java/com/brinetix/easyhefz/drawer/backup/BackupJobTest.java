/*
 * Exercises backup and restore from the drawer's backup screen. Before each test the Room database
 * is seeded with two card sets, one chapter in each, three cards and two image files in the cache
 * directory. Document pickers are answered by answerPicker, which takes the next activity started
 * for a result and returns a file Uri, so each click that opens a picker must come before its
 * answer. The export test unticks one set, inspects the zip, wipes the tables and restores twice
 * to check the merge. The other test restores a non-backup file and checks that nothing changed.
 * Tables are compared as pipe-joined text rows through rows.
 */
package com.brinetix.easyhefz.drawer.backup;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.FrameScreen;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Backup and restore from the drawer, with the document pickers answered by files made for the run. */
@RunWith(RobolectricTestRunner.class)
public class BackupJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDatabase db;
    private MainActivity activity;
    private BackupFragment fragment;
    private File picture;

    /**
     * Polls up to 500 rounds of draining the main looper and sleeping 10 ms, so background threads
     * can post results. One more drain after the loop runs anything posted in the last round
     * before the final check.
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
     * The DAO result arrives as an Object holding a Long row id. It is cast to Long, unboxed and
     * narrowed to int, so it can be used as a foreign key in the next inserts.
     */
    private int id(Object inserted) {
        return (int) (long) (Long) inserted;
    }

    /**
     * Inserts a card whose translation is the word plus "-fa" and returns its new id. All other
     * fields are fixed, so seeded cards differ only by chapter and word.
     */
    private int card(int chapterId, String word) throws Exception {
        Flashcard card = new Flashcard(0, chapterId, word, word + "-fa", "2024-01-01", 0, false, true, null, null, null, null, null, null, null,
                true, false, false, false, false, 1, 2, 2);
        return id(run(c -> db.getFlashcardDao().insertFlashcard(card, c)));
    }

    @Before
    public void cardsAndTheBackupScreen() throws Exception {
        JobSteps.freshApp(app);
        db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        // Both sets belong to profile 1, inserted just above. The chapters refer to the generated
        // set ids.
        int english = id(run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c)));
        int persian = id(run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "Persian", null, null, "2024-01-01", "2024-01-01"), c)));
        int lesson = id(run(c -> db.getChapterDao().insertChapter(new Chapter(0, english, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c)));
        int dars = id(run(c -> db.getChapterDao().insertChapter(new Chapter(0, persian, "Dars", null, 0, "2024-01-01", "2024-01-01"), c)));
        int apple = card(lesson, "apple");
        card(lesson, "book");
        int khane = card(dars, "khane");
        // The originals sit under the cache directory, while a restore writes apple.jpg into
        // getFilesDir, so the two paths differ. The byte contents, {1,2,3} against {4}, tell the
        // two images apart.
        File pictures = new File(app.getCacheDir(), "pictures");
        pictures.mkdirs();
        picture = new File(pictures, "apple.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        File other = new File(pictures, "khane.jpg");
        Files.write(other.toPath(), new byte[]{4});
        run(c -> db.getMediaItemDao().insertMediaItem(new MediaItem(0, apple, "front", null, null, null, picture.getPath(), null, null, null, "2024-01-01"), c));
        run(c -> db.getMediaItemDao().insertMediaItem(new MediaItem(0, khane, "front", null, null, null, other.getPath(), null, null, null, "2024-01-01"), c));

        // Builds a token payload whose JSON has sub 1 and exp set one hour past now in epoch
        // seconds, encoded URL-safe with no padding or line breaks. It is stored under jwt_token
        // in auth_prefs before the activity is built.
        String payload = Base64.encodeToString(("{\"sub\":\"1\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putString("jwt_token", "e30." + payload + ".sig").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameScreen.openFromDrawer(activity, "بک آپ");
        // The backup fragment is taken from the inner NavHostFragment once. The tests then drive
        // export through its primary view and restore through its tertiary view.
        fragment = (BackupFragment) ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void close() {
        // Clearing AppDatabase.INSTANCE after closing means the next test's getDatabase cannot
        // hand back this closed instance.
        db.close();
        AppDatabase.INSTANCE = null;
    }

    /**
     * Fails if the next activity started for a result has a different action, then answers it with
     * RESULT_OK and a file Uri as the picked document. getNextStartedActivityForResult consumes
     * the entry, so answers pair with picker launches in order.
     */
    private void answerPicker(String action, File file) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(action, picker.intent.getAction());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private void restore(File file) {
        fragment.binding.tertiaryView.performClick();
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, file);
    }

    /**
     * Runs raw SQL through Room's helper and joins each row's columns with "|" using getString.
     * Numbers and booleans therefore compare as text, and a null column appears as the text null.
     */
    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /**
     * Depth-first search, root included, for the first view of the given class. Returns null when
     * none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same walk, matching a TextView whose text equals the given string exactly.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Flattens each card with its set category and chapter name, sorted by englishWord. With the
     * seeded cards the order is apple, book, khane, which is why index 2 is dropped in the export
     * test. Ids are left out, so restored rows with new ids still compare equal.
     */
    private static final String CARDS = "SELECT cs.category, ch.name, f.englishWord, f.translation, f.addedDate, f.day1, f.isDay1ReviewDone, f.mistakesCount, f.totalReviews"
            + " FROM flashcards f JOIN chapters ch ON ch.chapterId = f.chapterId JOIN card_sets cs ON cs.setId = ch.setId ORDER BY f.englishWord";

    @Test
    public void exportOfPickedChaptersRestoresIntoAnEmptiedDatabase() throws Exception {
        List<String> englishCards = new ArrayList<>(rows(CARDS));
        englishCards.remove(2); // khane, in the Persian set that is not picked

        // Export: the picker lists the categories; the Persian one is unticked before confirming.
        fragment.binding.primaryView.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list builds its rows only during layout, which Robolectric does not run without a
        // draw. It is therefore measured and laid out by hand at 1000 by 2000 before its rows are
        // searched.
        ExpandableListView list = (ExpandableListView) find(picker.getWindow().getDecorView(), ExpandableListView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The category's TextView and its checkbox share a parent row, and child 1 of that row is
        // taken as the checkbox, so this depends on the row's layout.
        ViewGroup persianRow = (ViewGroup) find(list, "Persian").getParent();
        ((CheckBox) persianRow.getChildAt(1)).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the confirm launch the create-document picker before
        // answerPicker looks for it.
        ShadowLooper.idleMainLooper();
        File zip = new File(app.getCacheDir(), "made/backup.zip");
        zip.getParentFile().mkdirs();
        answerPicker(Intent.ACTION_CREATE_DOCUMENT, zip);
        // The export counts as finished once the zip has bytes and the secondary view is gone
        // again.
        await(() -> zip.length() > 0 && fragment.binding.secondaryView.getVisibility() == View.GONE);
        // The stream's close ends the export as on a device: no error message.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("خطا در پشتیبان"));

        try (ZipFile archive = new ZipFile(zip)) {
            // metadata.json holds the exported rows as JSON arrays: only the English set, its two
            // cards and apple's one media item. Images are stored under media/ by file name.
            JSONObject metadata = new JSONObject(new String(archive.getInputStream(archive.getEntry("metadata.json")).readAllBytes(), StandardCharsets.UTF_8));
            assertEquals("English", metadata.getJSONArray("cardSets").getJSONObject(0).getString("category"));
            assertEquals(1, metadata.getJSONArray("cardSets").length());
            assertEquals(2, metadata.getJSONArray("flashcards").length());
            assertEquals(1, metadata.getJSONArray("mediaItems").length());
            ZipEntry media = archive.getEntry("media/apple.jpg");
            assertArrayEquals(new byte[]{1, 2, 3}, archive.getInputStream(media).readAllBytes());
            assertEquals(null, archive.getEntry("media/khane.jpg"));
        }

        // Restore into an emptied database, the media file gone from its old place.
        for (String table : Arrays.asList("media_items", "flashcards", "chapters", "card_sets", "profiles")) {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        // With the original image deleted, the restored bytes can only have come from the zip.
        picture.delete();
        restore(zip);
        await(() -> "بازیابی با موفقیت انجام شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(englishCards, rows(CARDS));
        assertEquals(Arrays.asList("u"), rows("SELECT username FROM profiles"));
        // The restore writes the image into getFilesDir under its own name and points imagePath at
        // that absolute path.
        File restored = new File(app.getFilesDir(), "apple.jpg");
        assertEquals(Arrays.asList("apple|front|" + restored.getAbsolutePath()),
                rows("SELECT f.englishWord, m.side, m.imagePath FROM media_items m JOIN flashcards f ON f.id = m.cardId"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(restored.toPath()));

        // Restoring again adds no set, chapter or card a second time: the merge matches them by name and word.
        ShadowToast.reset();
        restore(zip);
        await(() -> "بازیابی با موفقیت انجام شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(englishCards, rows(CARDS));
        // One set and one chapter remain after two restores into the emptied database.
        assertEquals(Arrays.asList("1"), rows("SELECT COUNT(*) FROM card_sets"));
        assertEquals(Arrays.asList("1"), rows("SELECT COUNT(*) FROM chapters"));
    }

    @Test
    public void aFileThatIsNotABackupShowsTheErrorAndWritesNothing() throws Exception {
        // The cards and the files directory listing are snapshotted, so partial rows or copied
        // files left by a failed restore would show up as a difference.
        List<String> before = rows(CARDS);
        List<String> filesBefore = Arrays.asList(app.getFilesDir().list());
        File notes = new File(app.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "not a backup".getBytes(StandardCharsets.UTF_8));
        restore(notes);
        // This failure appears in a framework AlertDialog, not the AndroidX one the export picker
        // uses, and it is found by its exact message text.
        await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "بازیابی انجام نشد. لطفاً فایل‌های جانبی یا حافظه را بررسی کرده و مجدداً تلاش کنید.") != null);
        assertEquals(before, rows(CARDS));
        assertEquals(filesBefore, Arrays.asList(app.getFilesDir().list()));
    }
}
