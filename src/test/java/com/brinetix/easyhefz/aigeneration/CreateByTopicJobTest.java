/*
 * Runs CreateByTopicFragment in a bare AppCompatActivity against BackendServer. The setup provides
 * a signed-in user, Wi-Fi with internet reported, and a database with one profile, one card set
 * and a chapter saved as the last selected one. Tests fill the topic field, press generate,
 * confirm the tip dialog, then check what reached the server and the flashcards table. Another
 * checks that a chapter picked in the chapter dialog is preselected on the next screen. cardsIn
 * counts rows directly, and close releases the database after each test so the next setup opens a
 * new one.
 */
package com.brinetix.easyhefz.aigeneration;

import static com.brinetix.easyhefz.JobSteps.run;
import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;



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

/** Cards from a topic: the topic screen's generate button, its tip dialog and the chapter last chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateByTopicJobTest {
    private BackendServer server;
    private Application app;
    private AppDatabase db;
    private int setId;
    private int chapterId;

    /**
     * COUNT(*) always yields one row, so moveToFirst needs no check.
     */
    private int cardsIn(int chapter) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM flashcards WHERE chapterId = ?", new Object[]{chapter})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @After
    public void close() {
        // Clearing INSTANCE after close makes the next test's getDatabase build a new database
        // instead of returning the closed one.
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Before
    public void signedInWithAChosenChapter() throws Exception {
        server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        BackendData.User user = JobSteps.signedIn(app, server, "09120000004");
        // Gives the active network Wi-Fi transport and the internet capability, so code reading
        // the active network's capabilities sees a connection.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // signedIn has cleared INSTANCE, so this opens a database for this test's app.
        db = AppDatabase.getDatabase(app);
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        // run blocks until each suspend insert finishes, so the rows exist before the screen
        // opens.
        run(c -> db.getProfileDao().insertProfile(profile, c));
        // saveSet returns the new row id boxed as Long. It is unboxed and narrowed to int for use
        // as the chapter's set id.
        setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "تاریخ", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "ایران باستان", null, 0, "2024-01-01", "2024-01-01"), c));
        // This saved chapter id is what the tests expect the screen to preselect.
        app.getSharedPreferences("FlashcardAppPrefs", 0).edit().putInt("lastSelectedChapterId", chapterId).commit();
    }

    private CreateByTopicFragment openScreen() throws Exception {
        CreateByTopicFragment fragment = new CreateByTopicFragment();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_App);
        // The theme must be set before setup creates the activity. commitNow adds the fragment
        // synchronously, so its binding exists when it is returned.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void buildFromTheTipPutsTopicCardsInTheLastChosenChapter() throws Exception {
        CreateByTopicFragment fragment = openScreen();
        // The screen sets its selected chapter asynchronously; waiting keeps the generate click
        // from running before that.
        await(() -> fragment.selectedChapterId == chapterId);

        fragment.getBinding().input.setText("هخامنشیان");
        fragment.getBinding().generateButton.performClick();
        ShadowLooper.idleMainLooper();
        // The generate click opens a tip dialog first, and its positive button goes on to send the
        // request.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // One card in the chosen chapter shows the reply was stored there. The request body must
        // carry the topic as word and the chapter title as chapterName.
        await(() -> cardsIn(chapterId) == 1);
        RecordedRequest sent = server.lastRequest("/api/ai/flashcard-generate-mobile");
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("هخامنشیان", body.get("word").getAsString());
        assertEquals("ایران باستان", body.get("chapterName").getAsString());
    }

    @Test
    public void topicOver250CharactersIsRefused() throws Exception {
        CreateByTopicFragment fragment = openScreen();
        await(() -> fragment.selectedChapterId == chapterId);
        // 251 copies of one letter, one past the 250-character limit named in the expected toast.
        fragment.getBinding().input.setText(new String(new char[251]).replace('\0', 'ا'));
        fragment.getBinding().generateButton.performClick();
        CreatedByTextJobTest.shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> ShadowToast.showedToast("متن موضوع نمی‌تواند بیشتر از 250 کاراکتر باشد."));
        // lastRequest gives null when nothing reached that path, proving the refusal came before
        // any request.
        assertNull(server.lastRequest("/api/ai/flashcard-generate-mobile"));
    }

    @Test
    public void theChapterChosenInTheDialogIsTheNextScreensChapter() throws Exception {
        // A second chapter in the same set, so choosing it changes the saved selection.
        int second = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "ماد", null, 0, "2024-01-01", "2024-01-01"), c));
        CreateByTopicFragment first = openScreen();
        // The dialog lists sets first; clicking the set's row lists its chapters, and the second
        // chapter is picked there. Each await lets the list load first.
        first.getBinding().selectCategoryButton.performClick();
        RecyclerView list = CreatedByTextJobTest.shownDialog().findViewById(R.id.select_dialog_list);
        await(() -> row(list, "تاریخ") != null);
        row(list, "تاریخ").performClick();
        await(() -> row(list, "ماد") != null);
        row(list, "ماد").performClick();
        ShadowLooper.idleMainLooper();

        // A new screen must preselect the chapter picked on the first one, which shows the choice
        // was saved.
        CreateByTopicFragment next = openScreen();
        await(() -> next.selectedChapterId == second);
    }

    /** The row of the chapter dialog's list that shows title (the list is laid out first), or null. */
    private static android.view.View row(RecyclerView list, String title) {
        // The 4000-pixel height leaves room for the dialog's rows to bind. Every bound row must
        // contain a set_card_title view, because getText is called on it without a null check.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView text = list.getChildAt(i).findViewById(R.id.set_card_title);
            if (title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
