/*
 * Drives the dictionary screens of MainActivity end to end against the stub backend. Setup signs
 * the user in by storing a valid token, sets a local plan and profile with 49 of 50 media
 * downloads used, and navigates to DictionaryFragment. Every step then clicks real views and waits
 * with JobSteps.await until the expected row, screen or request appears. Results are checked
 * against the UI, the requests the server recorded, Robolectric's media and speech shadows, and
 * the database. shown(), view() and row() always look inside whatever fragment is currently shown,
 * so they follow navigation between the list and the detail screen.
 */
package com.brinetix.easyhefz.dic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brinetix.easyhefz.JobSteps.await;
import static com.brinetix.easyhefz.JobSteps.run;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.data.flashcard.entity.Subscription;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.BackendData;
import stub.BackendServer;

/**
 * The dictionary from the app's start, signed in, on its destination (no drawer or bottom-bar entry
 * names it): a search found on the server and then locally, "not found", a result's detail
 * (meaning, examples, level chips), its pronunciation, its description media within the quota, and
 * saving it as a flashcard into a chosen chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private BackendData.User user;
    private AppDatabase db;
    private MainActivity activity;

    @Before
    public void openTheDictionary() throws Exception {
        server = BackendServer.start();
        // The cached Retrofit instance is cleared so the client is built again for this test's
        // server.
        java.lang.reflect.Field cached = com.brinetix.easyhefz.api.ApiClient.class.getDeclaredField("retrofitEasyHefz");
        cached.setAccessible(true);
        cached.set(null, null);
        JobSteps.freshApp(app);
        // Gives every data source a 1000 ms duration, so the media players the screens create can
        // be prepared under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        user = server.data.userFor("09120000014");
        // Plan 2 on the stub user matches the local plan row and the profile's plan below.
        user.subscriptionPlanId = 2;
        // A token with the standard lifetime, so calls made by the screens are accepted.
        app.getSharedPreferences("auth_prefs", 0).edit().putString("jwt_token", server.data.tokenFor(user, BackendData.TOKEN_SECONDS)).commit();
        db = AppDatabase.getDatabase(app);
        // Plan 2 as the server lists it: 50 dictionary media downloads; 49 are used.
        run(c -> db.getSubscriptionDao().replaceAll(List.of(new Subscription(2, "پایه", 99000, 500, 20, 20, 100, 50, true)), c));
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "09120000014", 2, true, null, null, 0, 0, 0, 49, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));

        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Navigating is followed by idling, so the fragment transaction has run before the wait
        // starts.
        JobSteps.navHost(activity).getNavController().navigate(R.id.dictionaryFragment);
        ShadowLooper.idleMainLooper();
        await(() -> shown() instanceof DictionaryFragment && shown().getView() != null);
    }

    @After
    public void close() {
        db.close();
        // Clearing the singleton stops the next test from getting this closed database.
        AppDatabase.INSTANCE = null;
    }

    private androidx.fragment.app.Fragment shown() {
        return JobSteps.shown(activity);
    }

    private <T extends View> T view(int id) {
        // The cast to T is unchecked, and requireView throws if the shown fragment has no view
        // yet.
        return shown().requireView().findViewById(id);
    }

    /** The row of the shown screen's list whose textId view reads text, or null. */
    private View row(int listId, int textId, String text) {
        // Returns null while no fragment or view exists, so await conditions can poll during
        // navigation without throwing.
        return shown() == null || shown().getView() == null ? null : JobSteps.row(view(listId), textId, text);
    }

    private void search(String word) {
        ((SearchView) view(R.id.searchView)).setQuery(word, false);
        view(R.id.searchButton).performClick();
    }

    private long received(String path) {
        // Counts the recorded requests whose encoded path equals the given path, ignoring their
        // query strings.
        return server.received().stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).count();
    }

    /** Searches the word and opens its result row: the word's detail, once its pronunciation is bound. */
    private WordDetailFragment open(String word) throws Exception {
        search(word);
        await(() -> row(R.id.recyclerViewWords, R.id.textEnglishWord, word) != null);
        row(R.id.recyclerViewWords, R.id.textEnglishWord, word).performClick();
        // The detail is returned only once its audio button is visible, which is the point at
        // which the pronunciation is bound.
        await(() -> shown() instanceof WordDetailFragment && shown().getView() != null
                && view(R.id.word_detail_audio_button).getVisibility() == View.VISIBLE);
        return (WordDetailFragment) shown();
    }

    @Test
    public void aWordFoundOnTheServerIsCachedAndFoundLocallyNextTime() throws Exception {
        search("apple");
        await(() -> row(R.id.recyclerViewWords, R.id.textEnglishWord, "apple") != null);
        assertEquals("سیب", ((TextView) row(R.id.recyclerViewWords, R.id.textEnglishWord, "apple").findViewById(R.id.textTranslatedWord)).getText().toString());
        // Exactly one server search has been made so far, for "apple".
        assertEquals(1, received("/api/dictionary/search"));

        // Another search empties the list; a part of the cached word is then found without asking the server.
        search("xyz");
        await(() -> view(R.id.tvNotFound).getVisibility() == View.VISIBLE);
        // By now there have been two server searches: "apple" and "xyz". "appl" finds the cached
        // "apple" locally, so the count stays at 2.
        search("appl");
        await(() -> row(R.id.recyclerViewWords, R.id.textEnglishWord, "apple") != null);
        assertEquals(2, received("/api/dictionary/search"));
    }

    @Test
    public void aWordNowhereShowsNotFound() throws Exception {
        search("qwerty");
        await(() -> view(R.id.tvNotFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.recyclerViewWords).getVisibility());
        // A word found nowhere was still asked of the server, with the typed text as the query
        // parameter.
        assertEquals("qwerty", server.lastRequest("/api/dictionary/search").getRequestUrl().queryParameter("query"));
    }

    @Test
    public void anOpenedResultShowsItsMeaningExamplesAndLevelChips() throws Exception {
        open("apple");
        assertEquals("apple", ((TextView) view(R.id.word_detail_word)).getText().toString());
        assertEquals("سیب", ((TextView) view(R.id.word_detail_translate)).getText().toString());
        assertEquals("/ˈæp.əl/", ((TextView) view(R.id.word_detail_pronunciation)).getText().toString());
        await(() -> row(R.id.word_detail_examples, R.id.example_sentence, "She ate an apple.") != null);
        assertEquals("او یک سیب خورد.", ((TextView) row(R.id.word_detail_examples, R.id.example_sentence, "She ate an apple.")
                .findViewById(R.id.example_translation)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.word_detail_examples_title).getVisibility());

        // The word's details are asked of the server without a level, then with the level of the chip tapped.
        await(() -> server.lastRequest("/api/dictionary/word/apple") != null);
        // The first detail request carries no level parameter.
        assertNull(server.lastRequest("/api/dictionary/word/apple").getRequestUrl().queryParameter("level"));
        assertEquals(View.VISIBLE, view(R.id.word_detail_level_chips).getVisibility());
        // Tapping the first level chip must produce a new detail request with level=1. The await
        // below checks the latest one.
        view(R.id.word_detail_chip_level1).performClick();
        await(() -> server.lastRequest("/api/dictionary/word/apple") != null
                && "1".equals(server.lastRequest("/api/dictionary/word/apple").getRequestUrl().queryParameter("level")));
    }

    @Test
    public void thePronunciationPlaysItsAudioUrlOrIsSpokenWithoutOne() throws Exception {
        WordDetailFragment apple = open("apple");
        view(R.id.word_detail_audio_button).performClick();
        // The player is created asynchronously after the click, so the test waits for it before
        // checking its source.
        await(() -> apple.pronunciationPlayer != null);
        // The audio URL points into the stub server's media path, and the player is given that URL
        // as its source.
        assertEquals(DataSource.toDataSource(server.url() + "media/words/apple.mp3"), shadowOf(apple.pronunciationPlayer).getDataSource());

        // A word of the local dictionary without an audio URL is spoken by the device's engine.
        DictionaryEntry window = new DictionaryEntry("window", "پنجره", null, "/ˈwɪn.doʊ/", null, null, null);
        run(c -> db.getDictionaryDao().insertAll(Collections.singletonList(window), c));
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> shown() instanceof DictionaryFragment && shown().getView() != null);
        WordDetailFragment detail = open("window");
        // The shadow engine does not initialise itself. The locale is made available and onInit is
        // called by hand before the click.
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.US);
        shadowOf(detail.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        view(R.id.word_detail_audio_button).performClick();
        assertEquals("window", shadowOf(detail.textToSpeech).getLastSpokenText());
        // No media player is created when the word is spoken.
        assertNull(detail.pronunciationPlayer);
    }

    @Test
    public void theDescriptionMediaPlaysOnlyWithinTheDownloadQuota() throws Exception {
        WordDetailFragment apple = open("apple");
        await(() -> view(R.id.word_detail_media_button).getVisibility() == View.VISIBLE);

        view(R.id.word_detail_media_button).performClick();
        await(() -> apple.examplePlayer != null);
        assertEquals(DataSource.toDataSource(server.url() + "media/clips/apple.mp4"), shadowOf(apple.examplePlayer).getDataSource());
        // The first media play increments the stub user's server-side counter from 0 to 1.
        assertEquals(1, user.dictionaryMediaDownloadsUsed);
        await(() -> {
            try {
                // The local profile goes from 49 to 50, which uses up plan 2's 50 downloads.
                return ((Profile) run(c -> db.getProfileDao().getProfile(c))).getDictionaryMediaDownloadsUsed() == 50;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // The 50th of plan 2's downloads is used: the next is refused before the server is asked.
        view(R.id.word_detail_media_button).performClick();
        await(() -> "سهمیه دانلود مدیا شما تمام شده است.".equals(ShadowToast.getTextOfLatestToast()));
        // Still one increment request: the refused second play never reached the server.
        assertEquals(1, received("/api/user/quota/increment-media"));
    }

    @Test
    public void theWordIsSavedAsAFlashcardIntoTheChosenChapter() throws Exception {
        // A set with two chapters is created so the test can check that the card goes to the
        // chapter that was picked and not to the first one.
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
        int lesson2 = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 2", null, 1, "2024-01-01", "2024-01-01"), c));
        open("apple");

        view(R.id.word_detail_add_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The same dialog list first shows card sets and then, after a set is tapped, that set's
        // chapters.
        RecyclerView chapters = ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_list);
        await(() -> rowIn(chapters, "English") != null);
        rowIn(chapters, "English").performClick();
        await(() -> rowIn(chapters, "Lesson 2") != null);
        rowIn(chapters, "Lesson 2").performClick();

        // Saving writes the card and then two media rows, so the test waits until both exist
        // before reading.
        await(() -> count("SELECT COUNT(*) FROM media_items") == 2);
        try (Cursor card = db.getOpenHelper().getReadableDatabase().query("SELECT englishWord, translation, chapterId FROM flashcards")) {
            assertTrue(card.moveToFirst());
            assertEquals("apple", card.getString(0));
            // The saved translation combines the meaning, the pronunciation and the description,
            // each after its own bracketed label.
            assertEquals("سیب\n\n[تلفظ]: /ˈæp.əl/\n\n[توضیحات]:\napple: سیب", card.getString(1));
            assertEquals(lesson2, card.getInt(2));
        }
        // The back side of the card holds the word's server audio URL as its audio path.
        assertEquals(1, count("SELECT COUNT(*) FROM media_items WHERE side = 'back' AND audioPath = '" + server.url() + "media/words/apple.mp3'"));
    }

    private static View rowIn(RecyclerView list, String title) {
        // Finds the row whose set_card_title reads the given title. Set rows and chapter rows both
        // use that view id.
        return JobSteps.row(list, R.id.set_card_title, title);
    }

    private int count(String sql) {
        // Reads the first column of the first row, so it is meant for single-value queries such as
        // COUNT(*).
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
