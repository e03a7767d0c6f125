/*
 * Drives the library's import menu in the running app. Item 0 passes through the help dialog to
 * the system document picker, whose result the test answers with a file it made; item 1 opens the
 * other-set screen, which has its own zip picker. Import runs in the background, so every test
 * first waits on the toast it expects. Only then does it read the app's database with raw COUNT
 * queries and check the media written under the files directory. @Before signs in, opens the
 * library and dismisses the home hint, and @After closes the database and clears its shared
 * INSTANCE.
 */
package anki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.drawer.LibraryFragment;
import com.brinetix.easyhefz.drawer.OtherSetFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** Anki deck import, and the other-set screen's zip import, from the app's start, on the library's destination (no entry names it), from its import menu, with the document picker answered by a made file. */
@RunWith(RobolectricTestRunner.class)
public class AnkiImportJobTest {
    private Activity activity;
    private LibraryFragment fragment;

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, which gives
     * about ten seconds before the final assert fails; idling lets posted toasts and dialogs run
     * while background work finishes.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void openLibrary() throws Exception {
        // Signs in against a freshly started stub backend before the library destination is
        // opened.
        JobSteps.signedIn(RuntimeEnvironment.getApplication(), BackendServer.start(), "09120000017");
        fragment = (LibraryFragment) JobSteps.openDestination(R.id.libraryFragment);
        activity = fragment.requireActivity();
        // With no card set, the home screen the app starts on shows its welcome hint (its start may
        // finish after the library opened): it is closed first, so the dialogs below are the library's.
        await(() -> latest() != null);
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @After
    public void close() {
        // The database is closed and the shared INSTANCE field is cleared together, so this closed
        // instance is not left in that field for the next test.
        AppDatabase.getDatabase(activity).close();
        AppDatabase.INSTANCE = null;
    }

    /** Picks an item of the import menu: 0 opens the help dialog, 1 the other-set screen. */
    private void chooseImportItem(int which) {
        fragment.requireView().findViewById(R.id.importButton).performClick();
        // Idling lets the menu dialog show, so latest() below returns it rather than an earlier
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = latest().getListView();
        // The row's view, position and id are all given the index, as a tap on that row would pass
        // them.
        items.performItemClick(items.getChildAt(which), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The library's dialogs are AppCompat ones, and a framework dialog here would fail the cast;
     * the android.app.AlertDialog button constants used with it are the DialogInterface values
     * both kinds share.
     */
    private androidx.appcompat.app.AlertDialog latest() {
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Takes the help dialog route to the picker and answers it with a file URI and RESULT_OK, as
     * if the user had chosen that file; the import then runs on its own, so callers await its
     * toast.
     */
    private void pickFile(File file) {
        chooseImportItem(0);
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // Checks that the picker is a document-open request before its result is faked.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private int count(String sql) {
        // Queries the database the app itself holds open, so rows written by the import are
        // visible. COUNT(*) always yields one row, so moveToFirst lands on it and column 0 is the
        // count; try-with-resources closes the cursor.
        try (Cursor c = AppDatabase.getDatabase(activity).getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Builds a minimal .apkg under the cache directory: a SQLite collection holding only the col,
     * notes and cards columns this test fills, zipped together with a media map and two media
     * entries.
     */
    private File deck() throws Exception {
        File dir = new File(activity.getCacheDir(), "made");
        dir.mkdirs();
        File col = new File(dir, "collection.anki2");
        SQLiteDatabase anki = SQLiteDatabase.openOrCreateDatabase(col, null);
        anki.execSQL("CREATE TABLE col (models TEXT, decks TEXT)");
        anki.execSQL("CREATE TABLE notes (id INTEGER, mid INTEGER, flds TEXT)");
        anki.execSQL("CREATE TABLE cards (id INTEGER, nid INTEGER)");
        ContentValues colRow = new ContentValues();
        // Model 77 is a front/back type with two fields; model 88 has one Text field with cloze
        // templates.
        colRow.put("models", "{\"77\":{\"flds\":[{\"name\":\"Front\"},{\"name\":\"Back\"}],\"tmpls\":[{\"qfmt\":\"{{Front}}\",\"afmt\":\"{{Back}}\"}]},"
                + "\"88\":{\"flds\":[{\"name\":\"Text\"}],\"tmpls\":[{\"qfmt\":\"{{cloze:Text}}\",\"afmt\":\"{{cloze:Text}}\"}]}}");
        colRow.put("decks", "{\"1\":{\"name\":\"Default\"},\"2\":{\"name\":\"Animals\"}}");
        anki.insert("col", null, colRow);
        String[][] notes = {{"dog", "سگ [sound:dog.mp3]"}, {"cat", "<img src=\"cat.jpg\">گربه"}, {"bird", "پرنده"}};
        for (int i = 0; i < notes.length; i++) {
            anki.execSQL("INSERT INTO notes VALUES (?, 77, ?)", new Object[]{i + 1, notes[i][0] + "\u001f" + notes[i][1]});
            // Card ids 10, 11 and 12 point at notes 1, 2 and 3, and card 13 below points at the
            // cloze note 4, giving four cards in all.
            anki.execSQL("INSERT INTO cards VALUES (?, ?)", new Object[]{i + 10, i + 1});
        }
        anki.execSQL("INSERT INTO notes VALUES (4, 88, '{{c1::Paris::city}} is in France')");
        anki.execSQL("INSERT INTO cards VALUES (13, 4)");
        // Closed before readAll so the whole database is on disk when it is zipped.
        anki.close();
        File apkg = new File(dir, "animals.apkg");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apkg))) {
            put(zip, "collection.anki2", readAll(col));
            // The media entry maps the zip entries "0" and "1" to dog.mp3 and cat.jpg; their 3 and
            // 2 bytes are the lengths the first test checks after import.
            put(zip, "media", "{\"0\":\"dog.mp3\",\"1\":\"cat.jpg\"}".getBytes(StandardCharsets.UTF_8));
            put(zip, "0", new byte[]{1, 2, 3});
            put(zip, "1", new byte[]{4, 5});
        }
        return apkg;
    }

    private static byte[] readAll(File f) throws Exception {
        try (FileInputStream in = new FileInputStream(f)) {
            return in.readAllBytes();
        }
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    @Test
    public void apkgBecomesSetChapterCardsAndMedia() throws Exception {
        pickFile(deck());
        // Four cards: three front/back notes plus the one cloze note.
        await(() -> "4 کارت از «Animals» وارد شد.".equals(ShadowToast.getTextOfLatestToast()));

        // No profile existed, so the import made the default one and hung the set off it.
        assertEquals(1, count("SELECT COUNT(*) FROM card_sets cs JOIN profiles p ON p.profileId = cs.profileId WHERE cs.category = 'Animals' AND p.username = 'Default User'"));
        assertEquals(1, count("SELECT COUNT(*) FROM chapters WHERE name = 'Animals'"));
        assertEquals(1, count("SELECT COUNT(*) FROM flashcards WHERE englishWord = 'bird' AND translation = 'پرنده'"));
        // The cloze note becomes one card whose front hides the deletion as "[...]" and whose back
        // shows the full sentence; the "city" hint appears on neither side.
        assertEquals(1, count("SELECT COUNT(*) FROM flashcards WHERE englishWord = '[...] is in France' AND translation = 'Paris is in France'"));
        assertEquals(4, count("SELECT COUNT(*) FROM flashcards"));
        // The media land in the files directory's media folder and are linked to the back side:
        // the sound tag as audioPath, the image tag as imagePath.
        assertEquals(1, count("SELECT COUNT(*) FROM media_items WHERE side = 'back' AND audioPath LIKE '%/media/dog.mp3'"));
        assertEquals(1, count("SELECT COUNT(*) FROM media_items WHERE side = 'back' AND imagePath LIKE '%/media/cat.jpg'"));
        // The lengths match the 3 and 2 bytes zipped in deck(), so the files were copied whole.
        assertEquals(3, new File(activity.getFilesDir(), "media/dog.mp3").length());
        assertEquals(2, new File(activity.getFilesDir(), "media/cat.jpg").length());
    }

    @Test
    public void fileThatIsNotADeckShowsTheErrorAndWritesNothing() throws Exception {
        // A text file that is not a zip at all, so the import fails before any set or card is
        // written.
        File notDeck = new File(activity.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notDeck)) {
            out.write("not a zip".getBytes(StandardCharsets.UTF_8));
        }
        pickFile(notDeck);
        await(() -> "خطا در وارد کردن فایل Anki.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("SELECT COUNT(*) FROM card_sets"));
        assertEquals(0, count("SELECT COUNT(*) FROM flashcards"));
    }

    @Test
    public void otherSetScreenShowsTheImportErrorForAFileThatIsNotAZip() throws Exception {
        // Item 1 navigates to the other-set screen, which JobSteps.shown returns once it is on
        // screen.
        chooseImportItem(1);
        OtherSetFragment otherSet = (OtherSetFragment) JobSteps.shown((MainActivity) activity);
        otherSet.binding.selectButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // This picker filters on the zip MIME type.
        assertEquals("application/zip", picker.intent.getType());
        File notZip = new File(activity.getCacheDir(), "set.zip");
        try (FileOutputStream out = new FileOutputStream(notZip)) {
            out.write("not a zip".getBytes(StandardCharsets.UTF_8));
        }
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notZip)));
        // The file is named .zip but is not a zip. The toast only points to the logs, while the
        // status view carries the detailed reason: no JSON file was found inside the zip.
        await(() -> "ایمپورت ناموفق بود. لاگ\u200cها را بررسی کنید.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("خطا در هنگام وارد کردن فایل: فایل JSON در داخل فایل ZIP پیدا نشد.", otherSet.binding.statusView.getText().toString());
        assertEquals(0, count("SELECT COUNT(*) FROM flashcards"));
    }

    @Test
    public void helpDialogLinkOpensTheBrowser() {
        // Opens the help dialog without going on to the picker; its neutral button is the
        // shared-decks link checked below.
        chooseImportItem(0);
        latest().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://ankiweb.net/shared/decks", browser.getDataString());
    }
}
