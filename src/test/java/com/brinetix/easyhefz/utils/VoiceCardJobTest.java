/*
 * Signs in against the backend server and opens the voice card destination inside the app. It
 * types a text, picks the onyx voice and presses generate, then waits until the fragment reports
 * an audio file path. It checks that the saved file is not empty and that the status line shows
 * the success text. It also checks that text and voice arrived unchanged in the JSON body of the
 * text to speech request.
 */
package com.brinetix.easyhefz.utils;

import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;
import stub.BackendServer;

/** A voice card from the app's start, on its destination (no entry names it): the text is spoken by the chosen voice through the backend's text to speech. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCardJobTest {
    @After
    public void close() {
        JobSteps.closeDatabase();
    }

    @Test
    public void theSpokenCardIsSavedAsAnAudioFile() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobSteps.signedIn(app, server, "09120000003");
        VoiceCardFragment fragment = (VoiceCardFragment) JobSteps.openDestination(R.id.voiceCardFragment);

        fragment.binding.textInput.setText("photosynthesis");
        // With filter set to false, the text is set without filtering or showing the suggestion
        // list, so the dropdown simply holds onyx.
        fragment.binding.voiceDropdown.setText("onyx", false);
        fragment.binding.generateButton.performClick();

        // A path alone does not prove audio was written, so the next line also checks that the
        // file has a non-zero length.
        await(() -> fragment.getAudioFilePath() != null);
        assertTrue(new File(fragment.getAudioFilePath()).length() > 0);
        assertEquals("کارت صوتی ساخته شد.", fragment.binding.statusText.getText().toString());
        // Returns the most recent request to that path, which is the one the generate click sent.
        RecordedRequest sent = server.lastRequest("/api/ai/tts-generate");
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("photosynthesis", body.get("text").getAsString());
        assertEquals("onyx", body.get("voice").getAsString());
    }
}
