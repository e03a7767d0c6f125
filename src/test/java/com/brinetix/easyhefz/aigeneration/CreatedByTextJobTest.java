package com.brinetix.easyhefz.aigeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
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

/** Cards from text: the text screen, its tip dialog and the chapter last chosen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreatedByTextJobTest {
    private BackendServer server;
    private Application app;
    private AppDatabase db;
    private int chapterId;

    private static Object run(Function1<Continuation<Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private int cardsIn(int chapter) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM flashcards WHERE chapterId = ?", new Object[]{chapter})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Before
    public void signedInWithAChosenChapter() throws Exception {
        server = BackendServer.start();
        java.lang.reflect.Field cached = com.brinetix.easyhefz.api.ApiClient.class.getDeclaredField("retrofitEasyHefz");
        cached.setAccessible(true);
        cached.set(null, null);
        app = RuntimeEnvironment.getApplication();
        BackendData.User user = server.data.userFor("09120000002");
        app.getSharedPreferences("auth_prefs", 0).edit().putString("jwt_token", server.data.tokenFor(user, BackendData.TOKEN_SECONDS)).commit();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        db = AppDatabase.getDatabase(app);
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "زیست", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "سلول", null, 0, "2024-01-01", "2024-01-01"), c));
        app.getSharedPreferences("FlashcardAppPrefs", 0).edit().putInt("lastSelectedChapterId", chapterId).commit();
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    private CreatedByTextFragment openScreen() throws Exception {
        CreatedByTextFragment fragment = new CreatedByTextFragment();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_App);
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The last chosen chapter is read back off the main thread and named on the chapter button.
        await(() -> fragment.binding.button.getText().toString().contains("سلول"));
        return fragment;
    }

    @Test
    public void buildFromTheTipPutsTheCardsInTheLastChosenChapter() throws Exception {
        CreatedByTextFragment fragment = openScreen();
        String text = "سلول واحد ساختاری جانداران است. هسته اطلاعات وراثتی را نگه می‌دارد.";
        fragment.binding.input.setText(text);

        fragment.binding.generateButton.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> cardsIn(chapterId) == 1);
        RecordedRequest sent = server.lastRequest("/api/ai/flashcard-generate-mobile");
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals(text, body.get("word").getAsString());
        assertEquals("سلول", body.get("chapterName").getAsString());
    }

    @Test
    public void longerTextRaisesTheLeastCardCount() throws Exception {
        CreatedByTextFragment fragment = openScreen();
        AutoCompleteTextView count = (AutoCompleteTextView) fragment.binding.chunkLayout.getEditText();
        assertEquals("1", count.getText().toString());

        // One card per started 500 characters: 1240 characters ask for at least 3.
        fragment.binding.input.setText(new String(new char[1240]).replace('\0', 'ا'));
        assertEquals("3", count.getText().toString());
        assertEquals(8, count.getAdapter().getCount());
    }
}
