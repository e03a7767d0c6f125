/*
 * Robolectric tests that drive MediaManager and AddMediaDialogHelper inside a bare
 * AppCompatActivity. They cover picking an image, recording audio, copying a picked content URI
 * into app storage, opening the image viewer, and deleting or editing a stored media item. open()
 * builds a fresh activity, database and manager before each test. close() closes the database and
 * clears the cached instance afterwards. Database calls go through JobSteps.run, which hands a
 * suspend DAO call its continuation and returns the result as an Object. card() builds the
 * profile, set, chapter and flashcard chain that media rows refer to.
 */
package app.media2;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.utils.ImageViewerActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MediaManagerTest {
    /**
     * These are rebuilt in open() for every test, so no state carries over between tests.
     */
    private AppCompatActivity activity;
    private AppDatabase db;
    private MediaManager manager;

    @Before
    public void open() {
        // setup() takes the activity through its lifecycle to the resumed state, so the helper's
        // dialogs have a live window to attach to.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        db = AppDatabase.getDatabase(activity.getApplicationContext());
        // The manager gets a real ExoPlayer and the activity's lifecycle scope, so any coroutine
        // it launches is tied to this activity.
        manager = new MediaManager(activity, new ExoPlayer.Builder(activity).build(), db, LifecycleOwnerKt.getLifecycleScope(activity));
    }

    @After
    public void close() {
        db.close();
        // Clearing the cached instance makes the next test's getDatabase open a new database
        // instead of handing back this closed one.
        AppDatabase.INSTANCE = null;
    }

    /**
     * Writes the bytes into the app's files directory, replacing any file of the same name, and
     * returns it so tests can check later whether it still exists.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File f = new File(activity.getFilesDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * Inserts profile 1, a set owned by it, a chapter in that set, and one flashcard in that
     * chapter, then returns the card's id. Each insert returns a boxed Long row id; the casts
     * unbox it and narrow it to int.
     */
    private int card() throws Exception {
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        // The second constructor argument, 1, ties the set to the profile inserted just above.
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        int chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
        Flashcard card = new Flashcard(0, chapterId, "book", "book-fa", "2024-01-31", 0, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        return (int) (long) (Long) run(c -> db.getFlashcardDao().insertFlashcard(card, c));
    }

    /**
     * A callback that keeps the last TemporaryMediaData handed to it. It answers the permission
     * request by starting the recording at once, as if permission had been granted.
     */
    final class Host implements MediaCallback {
        TemporaryMediaData saved;

        @Override public void applyMediaItem(TemporaryMediaData currentData, MediaItem mediaItem) {}
        @Override public void updateTemporaryData(TemporaryMediaData data) { saved = data; }
        @Override public void requestRecordAudioPermission() { manager.startRecording(); }
        @Override public void launchPicker(int requestCode, String mimeType) {}
        @Override public void takePhoto() {}
        @Override public void recordVideo() {}
    }

    @Test
    public void aPickedImageShowsItsPreviewAndIsHandedToTheHostOnSave() throws Exception {
        Uri image = Uri.fromFile(file("pic.png", new byte[] {1}));
        Host host = new Host();
        AddMediaDialogHelper helper = new AddMediaDialogHelper(activity, manager, host);
        // The dialog opens with no existing data or item, for the "front" side.
        helper.showDialog(null, null, "front");
        helper.textInput.setText("note");
        // The picker result is delivered straight to the helper instead of coming back from a
        // launched picker.
        helper.onMediaPicked(2, "pic.png", image);

        assertEquals(View.VISIBLE, helper.selectedImagePreviewContainer.getVisibility());
        assertEquals(View.VISIBLE, helper.clearSelectedImageButton.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clicking the positive button and then idling the main looper lets any posted work finish
        // before host.saved is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("front", host.saved.side);
        assertEquals("note", host.saved.description);
        assertEquals(image, host.saved.imageUri);
        // Only an image was picked, so no audio URI may be handed over.
        assertNull(host.saved.audioUri);
    }

    @Test
    public void aRecordingShowsItsTimerAndOnStopBecomesTheSidesRecordedAudio() {
        AddMediaDialogHelper helper = new AddMediaDialogHelper(activity, manager, new Host());
        helper.showDialog(null, null, "back");
        // The click goes through Host.requestRecordAudioPermission, which calls
        // manager.startRecording, and that shows the recording dialog.
        helper.recordButton.performClick();

        android.app.Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());
        // The looper is advanced 2.5 seconds so the dialog's timer updates have run at least once.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // The timer counts wall-clock time, which the looper's clock doesn't drive: only its form is checked.
        assertTrue(((TextView) recording.findViewById(R.id.recording_timer)).getText().toString().matches("\\d\\d:\\d\\d"));
        // Stopping closes the dialog and leaves the recording's path in the helper's
        // temporaryData.
        recording.findViewById(R.id.stop_recording_button).performClick();

        assertFalse(recording.isShowing());
        String path = helper.temporaryData.recordedAudioPath;
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), new File(path).getParentFile());
        assertTrue(path.endsWith(".m4a"));
        assertEquals(View.VISIBLE, helper.recordedAudioPreviewContainer.getVisibility());
        assertEquals("back", helper.temporaryData.side);
    }

    @Test
    public void aPickedDocumentIsCopiedIntoAppStorage() throws Exception {
        // This is a content URI, not a file URI, so resolveFilePath cannot use a path directly and
        // must read it through the ContentResolver.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/audio%3A12");
        // After this, opening the URI through the ContentResolver yields exactly these three
        // bytes.
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {4, 5, 6}));

        // The copy must land in the files directory and keep every byte.
        String path = (String) run(c -> manager.resolveFilePath(picked, null, c));

        File copy = new File(path);
        assertEquals(activity.getFilesDir(), copy.getParentFile());
        assertArrayEquals(new byte[] {4, 5, 6}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aSavedImageOpensInTheImageViewer() throws Exception {
        File image = file("saved.png", new byte[] {3});
        // Robolectric records the started intent instead of launching the activity, so the intent
        // can be inspected below.
        manager.openImageViewer(image.getPath());

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(image.getPath(), started.getStringExtra("image_path"));
    }

    @Test
    public void deletingAMediaItemDeletesItsFilesAndItsRow() throws Exception {
        int cardId = card();
        File audio = file("a.m4a", new byte[] {1});
        File image = file("b.jpg", new byte[] {2});
        // The row holds two file paths, one for the audio file and one for the image file.
        // getMediaItemsForCard returns one MediaItem for a card and side, or null when there is
        // none.
        run(c -> db.getMediaItemDao().insertMediaItem(new MediaItem(0, cardId, "back", "x", null, audio.getPath(), image.getPath(), null, null, null, "2024-01-31"), c));
        MediaItem stored = (MediaItem) run(c -> db.getMediaItemDao().getMediaItemsForCard(cardId, "back", c));

        // Deletion must remove both files on disk and then the row.
        run(c -> DeleteMediaItemCoroutineKt.deleteMediaItemCoroutine(stored, manager, c));

        assertFalse(audio.exists());
        assertFalse(image.exists());
        assertNull(run(c -> db.getMediaItemDao().getMediaItemsForCard(cardId, "back", c)));
    }

    @Test
    public void editingAMediaItemDeletesOnlyTheFilesItNoLongerUses() throws Exception {
        int cardId = card();
        File oldImage = file("old.jpg", new byte[] {1});
        File audio = file("keep.m4a", new byte[] {2});
        run(c -> db.getMediaItemDao().insertMediaItem(new MediaItem(0, cardId, "front", "x", audio.getPath(), null, oldImage.getPath(), null, null, null, "2024-01-31"), c));
        MediaItem stored = (MediaItem) run(c -> db.getMediaItemDao().getMediaItemsForCard(cardId, "front", c));
        // The edited copy keeps the media id and the audio path, drops the image path and changes
        // the description from "x" to "y".
        MediaItem edited = new MediaItem(stored.getMediaId(), cardId, "front", "y", audio.getPath(), null, null, null, null, null, "2024-01-31");

        // The update compares the stored item with the edited one. It should delete only the image
        // file that is no longer referenced and rewrite the row.
        run(c -> UpdateMediaItemCoroutineKt.updateMediaItemCoroutine(manager, stored, edited, c));

        assertFalse(oldImage.exists());
        assertTrue(audio.exists());
        MediaItem read = (MediaItem) run(c -> db.getMediaItemDao().getMediaItemsForCard(cardId, "front", c));
        assertEquals("y", read.getDescription());
        assertNull(read.getImagePath());
    }
}
