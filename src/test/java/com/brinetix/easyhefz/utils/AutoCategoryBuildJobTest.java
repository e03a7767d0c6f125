package com.brinetix.easyhefz.utils;

import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.View;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stub.BackendServer;

/** Categories by voice from the app's start, on its destination (no drawer, bottom-bar or menu entry names it). */
@RunWith(RobolectricTestRunner.class)
public class AutoCategoryBuildJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
        }
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void theRecordingIsTranscribedAndThenDeleted() throws Exception {
        BackendServer server = BackendServer.start();
        JobSteps.signedIn(app, server, "09120000016");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        JobSteps.navHost(activity).getNavController().navigate(R.id.autoCategoryBuildFragment);
        ShadowLooper.idleMainLooper();
        await(() -> JobSteps.shown(activity) instanceof AutoCategoryBuildFragment && JobSteps.shown(activity).getView() != null);
        AutoCategoryBuildFragment fragment = (AutoCategoryBuildFragment) JobSteps.shown(activity);

        fragment.binding.button.performClick();
        assertEquals("در حال ضبط...", fragment.binding.statusText.getText().toString());
        // Robolectric's recorder writes nothing: the microphone's bytes go into its output file here.
        File recording = new File(app.getCacheDir(), "audio_record.m4a");
        Files.write(recording.toPath(), new byte[] {1, 2, 3});

        fragment.binding.button.performClick();
        assertEquals(View.VISIBLE, fragment.binding.progressBar.getVisibility());
        assertFalse(fragment.binding.button.isEnabled());
        await(() -> "متن گفتار audio_record.m4a با 3 بایت".contentEquals(fragment.binding.statusText.getText()));
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
        assertTrue(fragment.binding.button.isEnabled());
        assertFalse(recording.exists());
    }
}
