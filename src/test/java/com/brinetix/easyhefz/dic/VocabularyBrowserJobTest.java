/*
 * Drives the vocabulary browser from a bare AppCompatActivity that hosts a NavHostFragment whose
 * graph starts at the browser. Setup first clears the database singleton and the cached view-model
 * factory, so nothing left over from an earlier test leaks in. The test then walks levels, topics
 * and words by tapping rows found by their word text. It waits between taps because each list
 * fills asynchronously. It ends by checking the destination and argument of the word detail page.
 * rows() and tap() both lay the list out first, because a RecyclerView has child rows only after
 * layout.
 */
package com.brinetix.easyhefz.dic;

import stub.BackendServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The vocabulary browser over the bundled dictionary: levels with their counts, a level's topics,
 * a topic's words of that level, and a word opening its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class VocabularyBrowserJobTest {
    /**
     * Set in setup and read by the test to check where the last tap led.
     */
    private NavController nav;
    private AppCompatActivity activity;

    /**
     * Each round moves the main looper on by 20 ms and sleeps 10 ms so background loads can post
     * their results. After 300 rounds, about 3 s of real sleep, the final assert fails instead of
     * the test hanging.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void openTheBrowser() throws Exception {
        BackendServer.start(); // the word detail asks the dictionary host: the stand-in answers
        // Each test has its own Application: drop the database and the view-model factory that an earlier test's app opened.
        AppDatabase.INSTANCE = null;
        // The factory is held in a private static field, so reflection is the way to clear it; a
        // factory cached for another Application would outlive that app.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // The theme is applied before create so the AppCompat layouts inflate with the app's theme
        // attributes.
        activity.setTheme(R.style.Theme_App);
        controller.create(new Bundle());
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host synchronously, so its NavController exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        nav = host.getNavController();
        // The app's graph, entered at the browser (the dictionary screen's "suggested words" button leads there).
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        graph.setStartDestination(R.id.suggestedWordsFragment);
        nav.setGraph(graph, null);
        // Resuming and then draining the looper creates the start destination's view before any
        // test looks for the list.
        controller.start().resume();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void close() {
        AppDatabase.INSTANCE = null;
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A fixed 1000x4000 px measure and layout makes the RecyclerView bind its rows; without it
        // getChildCount stays 0. Five level rows fit easily in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The rows on screen, each as "name count". */
    private List<String> rows() {
        RecyclerView list = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A hidden count view adds nothing, and trim removes the trailing space, so word rows
            // read just "cat" while level rows read like "Easy 0 / 6".
            TextView count = row.findViewById(R.id.partOfSpeechText);
            rows.add((((TextView) row.findViewById(R.id.wordText)).getText() + " "
                    + (count.getVisibility() == View.VISIBLE ? count.getText() : "")).trim());
        }
        return rows;
    }

    private void tap(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The match is on the exact word text alone, without the count, so "Very Easy" finds
            // the row shown as "Very Easy 0 / 6".
            if (name.equals(((TextView) row.findViewById(R.id.wordText)).getText().toString())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // The failure message lists what was on screen, which shows whether the list was late or
        // the name was wrong.
        throw new AssertionError(name + " not in " + rows());
    }

    @Test
    public void levelsTopicsWordsAndAWordsDetail() throws Exception {
        // The level list loads asynchronously, so the test waits for all five rows before
        // comparing them.
        await(() -> rows().size() == 5);
        assertEquals(List.of("Very Easy 0 / 6", "Easy 0 / 6", "Medium 0 / 7", "Hard 0 / 6", "Advanced 0 / 5"), rows());
        // Each level shows its own emoji, not the fallback chart.
        assertEquals("\ud83d\ude04", ((TextView) list().getChildAt(0).findViewById(R.id.meaningText)).getText().toString());

        tap("Very Easy");
        await(() -> rows().size() == 4);
        assertEquals(List.of("Food & Drink 0 / 3", "Nature & Environment 0 / 1", "Animals 0 / 2", "Colors & Shapes 0 / 1"), rows());

        tap("Animals");
        // Word rows carry no visible count, so the rows compare as bare words.
        await(() -> rows().equals(List.of("cat", "dog")));

        tap("dog");
        // A word row's tap navigates to the detail page and passes the word under the
        // "englishWord" argument.
        assertEquals(R.id.wordDetailFragment, nav.getCurrentDestination().getId());
        assertEquals("dog", nav.getCurrentBackStackEntry().getArguments().getString("englishWord"));
    }
}
