package com.brinetix.easyhefz.utils;

import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.brinetix.easyhefz.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.RecordedRequest;
import stub.BackendData;
import stub.BackendServer;

/** A voice card: the text is spoken by the chosen voice through the backend's text to speech. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceCardJobTest {

    @Test
    public void theSpokenCardIsSavedAsAnAudioFile() throws Exception {
        BackendServer server = BackendServer.start();
        java.lang.reflect.Field cached = com.brinetix.easyhefz.api.ApiClient.class.getDeclaredField("retrofitEasyHefz");
        cached.setAccessible(true);
        cached.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        BackendData.User user = server.data.userFor("09120000003");
        app.getSharedPreferences("auth_prefs", 0).edit().putString("jwt_token", server.data.tokenFor(user, BackendData.TOKEN_SECONDS)).commit();

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_App);
        VoiceCardFragment fragment = new VoiceCardFragment();
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.binding.textInput.setText("photosynthesis");
        fragment.binding.voiceDropdown.setText("onyx", false);
        fragment.binding.generateButton.performClick();

        await(() -> fragment.getAudioFilePath() != null);
        assertTrue(new File(fragment.getAudioFilePath()).length() > 0);
        assertEquals("کارت صوتی ساخته شد.", fragment.binding.statusText.getText().toString());
        RecordedRequest sent = server.lastRequest("/api/ai/tts-generate");
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("photosynthesis", body.get("text").getAsString());
        assertEquals("onyx", body.get("voice").getAsString());
    }
}
