/*
 * Drives the voice category screen against a local backend server: a signed-in user records,
 * stops, and the transcript returned for the recording becomes one card set's category. Presses of
 * the single button alternate between start and stop. The test writes the recording file itself
 * between them. It checks the error on a missing file, the busy state during the request, deletion
 * of the recording, and that repeating a category adds no set.
 */
package com.brinetix.easyhefz.utils;

import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.View;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.BackendServer;

/** Categories by voice (each named category becomes a card set) from the app's start, on its destination (no drawer, bottom-bar or menu entry names it). */
@RunWith(RobolectricTestRunner.class)
public class AutoCategoryBuildJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        JobSteps.closeDatabase();
    }

    @Test
    public void theSpokenCategoryIsBuiltAndTheRecordingDeleted() throws Exception {
        BackendServer server = BackendServer.start();
        JobSteps.signedIn(app, server, "09120000016");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AutoCategoryBuildFragment fragment = (AutoCategoryBuildFragment) JobSteps.openDestination(R.id.autoCategoryBuildFragment);
        // The path the screen records to and reads back; the test creates it by hand.
        File recording = new File(app.getCacheDir(), "audio_record.m4a");

        // Robolectric's recorder writes nothing: with no recording the speech service's error shows and nothing is built.
        fragment.binding.button.performClick();
        fragment.binding.button.performClick();
        await(() -> "خطا: فایل صوتی یافت نشد.".contentEquals(fragment.binding.statusText.getText()));
        assertTrue(sets().isEmpty());

        fragment.binding.button.performClick();
        assertEquals("در حال ضبط...", fragment.binding.statusText.getText().toString());
        // Written between start and stop, so stopping finds a 3-byte file.
        Files.write(recording.toPath(), new byte[] {1, 2, 3});
        fragment.binding.button.performClick();
        // Right after stopping, the request is under way: progress shows and the button stays
        // disabled until the result returns.
        assertEquals(View.VISIBLE, fragment.binding.progressBar.getVisibility());
        assertFalse(fragment.binding.button.isEnabled());
        // The expected text names the file and its 3 bytes, tying the status to the file written
        // above.
        await(() -> "دسته\u200cهای ساخته\u200cشده: متن گفتار audio_record.m4a با 3 بایت".contentEquals(fragment.binding.statusText.getText()));
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
        assertTrue(fragment.binding.button.isEnabled());
        // The recording is deleted once it has been processed.
        assertFalse(recording.exists());
        List<CardSet> sets = sets();
        assertEquals(1, sets.size());
        assertEquals("متن گفتار audio_record.m4a با 3 بایت", sets.get(0).getCategory());

        // The same category said again is not built twice: the transcript is shown.
        fragment.binding.button.performClick();
        // The file is written again because the previous one was deleted after processing.
        Files.write(recording.toPath(), new byte[] {1, 2, 3});
        fragment.binding.button.performClick();
        await(() -> "متن گفتار audio_record.m4a با 3 بایت".contentEquals(fragment.binding.statusText.getText()));
        // Still one set: the second, identical category is not added.
        assertEquals(1, sets().size());
    }

    @SuppressWarnings("unchecked")
    private List<CardSet> sets() throws Exception {
        // getProfile's result comes back untyped through run and is cast to the list of card sets
        // here.
        return (List<CardSet>) JobSteps.run(c -> AppDatabase.getDatabase(app).getCardSetDao().getProfile(c));
    }
}
