/*
 * Drives the speech screen end to end under Robolectric. The first test signs in against
 * BackendServer, marks the network online, and seeds a profile, a set and two chapters. It stores
 * the second chapter as the last chosen one, then records, sends the recording for transcription
 * and confirms the tip dialog. It polls the database until one card lands in that chapter and
 * checks what the transcription and generation requests carried. The second test starts no server:
 * it starts a recording and drives pause, resume and stop through the buttons of the notification
 * the fragment posts.
 */
package com.brinetix.easyhefz.aigeneration;

import static com.brinetix.easyhefz.JobSteps.run;
import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import okhttp3.mockwebserver.RecordedRequest;
import stub.BackendData;
import stub.BackendServer;

/** Cards from speech: record, transcribe on the backend, then build from the tip dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreatedBySpeachJobTest {
    private Application app;
    private AppDatabase db;

    /**
     * Counts rows with raw SQL on the open database rather than through a DAO, so await() can poll
     * it until the background insert has landed.
     */
    private int cardsIn(int chapter) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM flashcards WHERE chapterId = ?", new Object[]{chapter})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Closes the database and clears the AppDatabase singleton so the next test's getDatabase()
     * builds a new one instead of handing back this closed instance.
     */
    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void aRecordingIsTranscribedAndBuiltIntoCards() throws Exception {
        BackendServer server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        BackendData.User user = JobSteps.signedIn(app, server, "09120000005");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Gives the active network Wi-Fi transport and the internet capability, so the fragment
        // treats the device as online before it sends audio.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        AppDatabase.INSTANCE = null; // this test's own fresh database, not one an earlier test left open
        db = AppDatabase.getDatabase(app);
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        // run() hands back an Object; the row id comes back boxed as a Long, is unboxed, then
        // narrowed to the int that Chapter takes as its set id.
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "زبان", null, null, "2024-01-01", "2024-01-01"), c));
        // A first chapter in the same set, so a card count of one on the second chapter shows the
        // cards went to the remembered chapter and not to the set's first one.
        run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "مقدمه", null, 0, "2024-01-01", "2024-01-01"), c));
        // The chapter last chosen (on any AI screen) is the one the cards go to.
        int chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "درس یک", null, 0, "2024-01-01", "2024-01-01"), c));
        // commit() writes synchronously, so the preference is in place before the fragment reads
        // it on start.
        app.getSharedPreferences("FlashcardAppPrefs", 0).edit().putInt("lastSelectedChapterId", chapterId).commit();

        CreatedBySpeach fragment = new CreatedBySpeach();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so the fragment's views inflate under the app theme.
        controller.get().setTheme(R.style.Theme_App);
        // commitNow() attaches the fragment and creates its view before the next line reads the
        // binding.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The chapter is looked up off the main thread, so the test waits until the chapter button
        // names it.
        await(() -> fragment.getBinding().selectSetButton.getText().toString().contains("درس یک"));

        // The first click starts recording and the second stops it; stopping must leave a file
        // path behind for the upload.
        fragment.getBinding().recordButton.performClick();
        assertTrue(fragment.isRecording);
        fragment.getBinding().recordButton.performClick();
        assertTrue(!fragment.isRecording && fragment.audioFilePath != null);
        // What the microphone wrote (the recorder stand-in writes nothing).
        try (FileOutputStream out = new FileOutputStream(new File(fragment.audioFilePath))) {
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }

        // The action button sends the recording; the transcript fills the edit field, and only
        // then is the tip dialog shown.
        fragment.getBinding().actionButton.performClick();
        await(() -> fragment.getBinding().editText.getText().toString().startsWith("متن گفتار"));
        await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // An AlertDialog creates its buttons only once shown, so the positive button is
            // checked for null before the click below.
            return latest instanceof AlertDialog && latest.isShowing() && ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE) != null;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Counting with the chapter id proves the card went into the remembered chapter.
        await(() -> cardsIn(chapterId) == 1);
        RecordedRequest stt = server.lastRequest("/api/ai/stt-transcribe");
        // The transcription request must carry "fa", the value also stored in the seeded profile.
        assertTrue(stt.getBody().readUtf8().contains("fa"));
        RecordedRequest sent = server.lastRequest("/api/ai/flashcard-generate-mobile");
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        // The generation request sends the text as it stands in the edit field after
        // transcription, and the remembered chapter's name alongside it.
        assertEquals(fragment.getBinding().editText.getText().toString(), body.get("word").getAsString());
        assertEquals("درس یک", body.get("chapterName").getAsString());
    }

    /** Taps a button of the recording notification as it is posted now. */
    private void pressInTheNotification(int button) {
        // The notification is fetched again on each press because the fragment reposts it under id
        // 12345; its RemoteViews are inflated into a throwaway FrameLayout to reach the button,
        // and the main looper is idled so the posted handling runs before the asserts.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(12345);
        shown.contentView.apply(app, new FrameLayout(app)).findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theRecordingNotificationsButtonsPauseResumeAndStop() throws Exception {
        // No server or network is set up: the notification buttons act on the local recorder only.
        shadowOf(app = RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Opened even though the test never reads it, because close() calls db.close() and would
        // throw on a null field.
        db = AppDatabase.getDatabase(app);
        CreatedBySpeach fragment = new CreatedBySpeach();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_App);
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getBinding().recordButton.performClick();

        pressInTheNotification(R.id.btn_notification_pause);
        assertTrue(fragment.isRecording && fragment.isPaused);
        pressInTheNotification(R.id.btn_notification_resume);
        assertTrue(fragment.isRecording && !fragment.isPaused);
        pressInTheNotification(R.id.btn_notification_stop);
        assertTrue(!fragment.isRecording && fragment.audioFilePath != null);
        // Stopping removes the notification, so looking up id 12345 gives null.
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(12345));
    }
}
