/*
 * Checks the profile screen, and the statistics charts reached from it, for a signed-in user whose
 * server record differs from the locally stored profile. Setup starts a BackendServer, signs in,
 * reports a Wi-Fi network and seeds one set, one chapter and three cards with dates relative to
 * today. openProfile then builds the activity, opens the profile from the drawer and waits until
 * the server's email has replaced the local one. A test changes the server's user before calling
 * openProfile, because the screen reads those values when it refreshes.
 */
package com.brinetix.easyhefz.drawer.profile;

import static com.brinetix.easyhefz.JobSteps.run;
import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.ProfileFragmentBinding;
import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.FrameScreen;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.drawer.statics.StatisticsChartsFragment;
import com.github.mikephil.charting.charts.Chart;

import databinding.FragmentStatisticsChartsBinding;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stub.BackendData;
import stub.BackendServer;

/** Signed in, from the drawer: the profile as the server has it, then its button to the statistics of the cards. */
@RunWith(RobolectricTestRunner.class)
public class ProfileStatisticsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private BackendData.User user;
    private AppDatabase db;
    private MainActivity activity;

    /**
     * Y of the first entry of the chart's first data set. It throws while the chart has no data,
     * so it is called only after await has seen todayChart's data.
     */
    private static float value(Chart<?> chart) {
        return chart.getData().getDataSets().get(0).getEntries().get(0).getY();
    }

    private Fragment shown() {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A spinner reports its selection when laid out; Robolectric doesn't draw, which is what lays out the frame's views. */
    private void layOut() {
        ((View) FrameScreen.root(activity.getWindow().getDecorView())).requestLayout();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Before
    public void signedInWithCards() throws Exception {
        server = BackendServer.start();
        user = JobSteps.signedIn(app, server, "09120000017");
        // Set after signing in but before the activity exists, so the profile refresh returns
        // u@server, which openProfile waits for.
        user.email = "u@server";
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // A Wi-Fi transport on the active network's capabilities makes the device report a
        // connection.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        db = AppDatabase.getDatabase(app);
        // The local username and email differ from the server's, so seeing the server's values
        // proves the refresh wrote over them.
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "local", "local@x", "09120000017", 1, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        int chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
        LocalDate today = LocalDate.now();
        // apple: day 1 falls today; book: added ten days ago, two stages done; cat: added today.
        Object[][] cards = {{"apple", today.minusDays(1), false}, {"book", today.minusDays(10), true}, {"cat", today, false}};
        for (Object[] c : cards) {
            // The second value becomes the added date. The third value fills two flag fields at
            // once, which is what sets book apart from the other two cards.
            Flashcard card = new Flashcard(0, chapterId, (String) c[0], c[0] + "-fa", c[1].toString(), 0, false, true, null, null, null, null, null, null, null,
                    (Boolean) c[2], (Boolean) c[2], false, false, false, 0, 0, 2);
            run(k -> db.getFlashcardDao().insertFlashcard(card, k));
        }
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    private ProfileFragmentBinding openProfile() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameScreen.openFromDrawer(activity, "پروفایل");
        // The binding is read once the drawer navigation has put ProfileFragment in the inner
        // host.
        ProfileFragmentBinding binding = ((ProfileFragment) shown()).getBinding();
        // The refresh on resume writes the server's profile over the stored one.
        await(() -> "u@server".equals(binding.emailInput.getText().toString()));
        assertEquals(user.username, binding.usernameInput.getText().toString());
        return binding;
    }

    @Test
    public void freeProfileShowsTheDailyLimitAndItsButtonOpensTheStatistics() throws Exception {
        ProfileFragmentBinding profile = openProfile();
        assertEquals("حساب کاربری رایگان", profile.subscriptionStatusText.getText().toString());
        assertEquals("ندارد", profile.subscriptionExpiryText.getText().toString());
        // The usage line fills later than the profile fields, so it is awaited on its own.
        await(() -> profile.cardUsageText.getText().length() > 0);
        // Only apple is due today, so one card is counted and the free daily limit of 10 leaves 9.
        // No AI cards are used out of 10.
        assertEquals("کارت‌های امروز: 1، باقی‌مانده: 9", profile.cardUsageText.getText().toString());
        assertEquals("کارت‌های هوش مصنوعی: 0، باقی‌مانده: 10", profile.aiUsageText.getText().toString());

        profile.actionButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // _binding is read straight from the statistics fragment that the button's navigation
        // shows.
        FragmentStatisticsChartsBinding stats = ((StatisticsChartsFragment) shown())._binding;
        layOut();
        // Waits until the charts hold data and the by-part chart labels bar 0 with the set's
        // category, which is what the spinner's first choice groups by.
        await(() -> stats.todayChart.getData() != null && stats.chartReviewsByPart.getXAxis().getValueFormatter().getFormattedValue(0f).equals("English"));
        // Expected values are 1 on the today chart, 2 on the reviewed chart and 0.2 on the average
        // chart. The float is compared with a small tolerance.
        assertEquals(1f, value(stats.todayChart), 0f);
        assertEquals(2f, value(stats.reviewedChart), 0f);
        assertEquals(0.2f, value(stats.averageChart), 1e-6f);
        assertEquals("مرورها بر اساس دسته‌ها", stats.chartReviewsByHizb.getNoDataText());

        // Selection 1 groups by chapter. layOut runs again because the spinner reports its
        // selection only when laid out.
        stats.spinner.setSelection(1);
        layOut();
        await(() -> stats.chartReviewsByPart.getXAxis().getValueFormatter().getFormattedValue(0f).equals("Lesson 1"));
        assertEquals("مرورها بر اساس فصل‌ها", stats.chartReviewsByDivision.getNoDataText());
        assertEquals("روند یادگیری بر اساس فصل‌ها", stats.chartMemoryScore.getNoDataText());
    }

    @Test
    public void aProPlanFromTheServerShowsItsExpiryAndAiLimit() throws Exception {
        // The server's user becomes premium with plan id 4 and an expiry 30 days out. These are
        // set before openProfile, so the first refresh already carries them.
        user.isPremium = true;
        user.subscriptionPlanId = 4;
        user.subscriptionExpiryDate = LocalDate.now().plusDays(30) + "T10:00:00Z";
        ProfileFragmentBinding profile = openProfile();
        await(() -> profile.subscriptionStatusText.getText().toString().equals("اشتراک فعال (پرو)"));
        assertTrue(profile.subscriptionExpiryText.getText().toString().contains(" - "));
        await(() -> profile.aiUsageText.getText().toString().equals("کارت‌های هوش مصنوعی: 0، باقی‌مانده: 4000"));
        // Under this plan the daily card line shows no count, only its label.
        assertEquals("کارت‌های امروز: بی‌نهایت", profile.cardUsageText.getText().toString());
    }
}
