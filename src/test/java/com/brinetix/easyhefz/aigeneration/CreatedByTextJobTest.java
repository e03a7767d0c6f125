/*
 * Tests the text-to-cards screen against BackendServer. The @Before step signs in, marks the
 * network online, resets the ViewModel factory singleton, starts WorkManager with a same-thread
 * executor, and seeds a profile, a set and one chapter stored as the last chosen one. Tests reach
 * the screen either directly through openScreen() or from the app start through openFromTheApp().
 * They then press generate, answer the dialogs in order and check the cards in the database and
 * the body of the generation request. close() clears the database singleton so each test gets its
 * own database.
 */
package com.brinetix.easyhefz.aigeneration;

import static com.brinetix.easyhefz.JobSteps.run;
import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.FrameScreen;
import com.brinetix.easyhefz.MainActivity;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;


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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import stub.BackendData;
import stub.BackendServer;

/** Cards from text: the text screen, its tip dialog and the chapter last chosen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreatedByTextJobTest {
    private BackendServer server;
    private Application app;
    private BackendData.User user;
    private AppDatabase db;
    private int chapterId;

    /**
     * Raw COUNT(*) on the flashcards table, polled by await() until background inserts show up.
     */
    private int cardsIn(int chapter) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM flashcards WHERE chapterId = ?", new Object[]{chapter})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Before
    public void signedInWithAChosenChapter() throws Exception {
        // A fresh server each test; the user it returns lets a test change how the backend
        // answers, as with aiQuotaUsedUp.
        server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        user = JobSteps.signedIn(app, server, "09120000002");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        // Clears the static AndroidViewModelFactory instance by reflection, so the next lookup
        // builds a new factory instead of reusing one built during an earlier test.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        // WorkManager may be initialized only once per process, hence the guard; the executor runs
        // work on the calling thread, so queued work finishes without extra waiting.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        db = AppDatabase.getDatabase(app);
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        run(c -> db.getProfileDao().insertProfile(profile, c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "زیست", null, null, "2024-01-01", "2024-01-01"), c));
        // Kept in a field so each test can count the cards that reach this chapter.
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "سلول", null, 0, "2024-01-01", "2024-01-01"), c));
        // Written with commit() so the screen finds the remembered chapter as soon as it opens.
        app.getSharedPreferences("FlashcardAppPrefs", 0).edit().putInt("lastSelectedChapterId", chapterId).commit();
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    private CreatedByTextFragment openScreen() throws Exception {
        // Hosts the fragment alone in a bare activity with no navigation graph, so tests started
        // this way cannot follow navigation.
        CreatedByTextFragment fragment = new CreatedByTextFragment();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_App);
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The last chosen chapter is read back off the main thread and named on the chapter button.
        await(() -> fragment.binding.button.getText().toString().contains("سلول"));
        return fragment;
    }

    /**
     * The NavHostFragment's own primary fragment is the destination currently shown, read again
     * after every navigation step.
     */
    private static Fragment shown(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** From the app's start, signed in: the bottom bar's "ساخت کارت", the hub's button, then the mode picker's button. */
    static Fragment openFromTheApp(int modeButton) {
        // Walks the real navigation path from MainActivity, so the fragment has a NavController;
        // the quota test needs one to reach the subscription screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameScreen.click(FrameScreen.find(activity, "ساخت کارت"));
        // Idles a full second of looper time so delayed work from the tab switch runs before the
        // hub's button is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shown(activity).requireView().findViewById(R.id.btn_model_menu).performClick();
        ShadowLooper.idleMainLooper();
        shown(activity).requireView().findViewById(modeButton).performClick();
        ShadowLooper.idleMainLooper();
        return shown(activity);
    }

    static AlertDialog shownDialog() throws InterruptedException {
        // Waits until the newest dialog is a showing AlertDialog; it does not tell a new dialog
        // apart from one already shown.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // Reads the text view an AlertDialog uses for a plain setMessage() body.
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void fromTheAppTheNamingNoticeComesFirstAndAUsedUpQuotaOpensTheSubscriptionScreen() throws Exception {
        // The backend answers with a used-up quota, which must bring up the quota dialog only
        // after the naming notice.
        user.aiQuotaUsedUp = true;
        CreatedByTextFragment fragment = (CreatedByTextFragment) openFromTheApp(R.id.firstButton);
        await(() -> fragment.binding.button.getText().toString().contains("سلول"));
        fragment.binding.input.setText("سلول واحد ساختاری جانداران است.");

        fragment.binding.generateButton.performClick();
        AlertDialog notice = shownDialog();
        assertTrue(message(notice).startsWith("نکته: هوش مصنوعی"));
        // Nothing is sent while the notice is up: the request waits for its positive button.
        assertNull(server.lastRequest("/api/ai/flashcard-generate-mobile"));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits for a different dialog first, because shownDialog() alone would still return the
        // notice that was just dismissed.
        await(() -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog quota = shownDialog();
        assertEquals("سهمیه هوش مصنوعی شما به پایان رسیده است.", message(quota));
        quota.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The quota dialog's positive button navigates to the subscription screen, and no card is
        // written.
        await(() -> NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.purchaseSubscriptionFragment);
        assertEquals(0, cardsIn(chapterId));
    }

    @Test
    public void textOver5000CharactersIsRefused() throws Exception {
        CreatedByTextFragment fragment = openScreen();
        // 5001 characters, one past the limit: an array of NUL chars with each one replaced.
        fragment.binding.input.setText(new String(new char[5001]).replace('\0', 'ا'));
        fragment.binding.generateButton.performClick();
        // The tip dialog is confirmed first; the length check that raises the toast comes after
        // it.
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> ShadowToast.showedToast("متن ورودی نمی‌تواند بیشتر از 5000 کاراکتر باشد."));
        // The refusal happens on the device, so no generation request reaches the server.
        assertNull(server.lastRequest("/api/ai/flashcard-generate-mobile"));
    }

    @Test
    public void buildFromTheTipPutsTheCardsInTheLastChosenChapter() throws Exception {
        CreatedByTextFragment fragment = openScreen();
        String text = "سلول واحد ساختاری جانداران است. هسته اطلاعات وراثتی را نگه می‌دارد.";
        fragment.binding.input.setText(text);

        fragment.binding.generateButton.performClick();
        // Idles once so the tip dialog is shown and its buttons exist before the cast and click.
        ShadowLooper.idleMainLooper();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> cardsIn(chapterId) == 1);
        RecordedRequest sent = server.lastRequest("/api/ai/flashcard-generate-mobile");
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        // The full input text goes out as "word", and the remembered chapter's name as
        // "chapterName".
        assertEquals(text, body.get("word").getAsString());
        assertEquals("سلول", body.get("chapterName").getAsString());
    }

    @Test
    public void longerTextRaisesTheLeastCardCount() throws Exception {
        CreatedByTextFragment fragment = openScreen();
        // The chunk layout's field holds the least card count; with empty input it reads "1".
        AutoCompleteTextView count = (AutoCompleteTextView) fragment.binding.chunkLayout.getEditText();
        assertEquals("1", count.getText().toString());

        // One card per started 500 characters: 1240 characters ask for at least 3.
        fragment.binding.input.setText(new String(new char[1240]).replace('\0', 'ا'));
        assertEquals("3", count.getText().toString());
        // However long the text, the drop-down still offers eight counts.
        assertEquals(8, count.getAdapter().getCount());
    }
}
