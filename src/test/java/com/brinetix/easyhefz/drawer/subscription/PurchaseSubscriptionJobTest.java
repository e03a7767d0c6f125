/*
 * Drives the subscription screen end to end through the real activity, with a live stub backend
 * and a real Room database. The setup marks the device online, and the test seeds a sign-in token
 * and a local profile before the activity starts, because the app reads both at launch. The stub
 * server first lists the plans, then refuses one purchase and accepts another once the test grants
 * a payment. The outcome is checked in the database row and again on the profile screen. The
 * teardown closes the database and clears the shared singleton so that the next test gets a fresh
 * one.
 */
package com.brinetix.easyhefz.drawer.subscription;

import static com.brinetix.easyhefz.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;


import app.databinding.ProfileFragmentBinding;
import app.ui.SubscriptionBinding;
import com.brinetix.easyhefz.drawer.profile.ProfileFragment;
import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.FrameScreen;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stub.BackendData;
import stub.BackendServer;

/** Signed in, from the drawer: the plans from the server; buying is refused as unpaid until the test grants a payment. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSubscriptionJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set inside the test once the token is stored, not in setup, so the database is opened only
     * after the sign-in preferences exist.
     */
    private AppDatabase db;

    /**
     * Reads the first profiles row straight through the open helper, bypassing the DAO, and
     * formats it as "isPremium/planId"; a missing row fails the assertion instead of returning a
     * value.
     */
    private String profileRow() {
        try (Cursor row = db.getOpenHelper().getReadableDatabase()
                .query("SELECT isPremium, currentSubscriptionPlanId FROM profiles")) {
            assertTrue(row.moveToFirst());
            // getInt turns the stored boolean into 0 or 1, so "0/1" reads as not premium with plan
            // 1 and "1/3" as premium with plan 3.
            return row.getInt(0) + "/" + row.getInt(1);
        }
    }

    @Before
    public void freshApp() throws Exception {
        JobSteps.freshApp(app);
        // Adds a Wi-Fi transport to the active network's capabilities so that connectivity checks
        // see the device as online before any request is made.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void close() {
        db.close();
        // Clearing the singleton makes the next getDatabase build a new instance instead of
        // handing back this closed one.
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void plansFromTheServerUnpaidRefusedGrantedStoredAsPremium() throws Exception {
        BackendServer server = BackendServer.start();
        BackendData.User user = server.data.userFor("09120000018");
        // commit writes synchronously, so the token minted by the server for this user is already
        // stored when the activity reads it at launch.
        app.getSharedPreferences("auth_prefs", 0).edit().putString("jwt_token", server.data.tokenFor(user, BackendData.TOKEN_SECONDS)).commit();
        db = AppDatabase.getDatabase(app);
        Profile profile = new Profile(1, "local", "local@x", "09120000018", 1, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        // runBlocking runs the suspending DAO insert on this thread, so the profile row exists
        // before the screen starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getProfileDao().insertProfile(profile, c));

        // setup drives the activity through create, start and resume; idling the main looper then
        // flushes the work those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameScreen.openFromDrawer(activity, "خرید اشتراک هوش مصنوعی");
        // The screen's views are reached through the fragment's binding field, so the assertions
        // below read the texts that were actually rendered.
        SubscriptionBinding screen = ((PurchaseSubscriptionFragment) JobSteps.shown(activity)).binding;

        // The plan names appear only after the server's plan list arrives, so the test waits on
        // one name before asserting the others synchronously.
        await(() -> "پرو".contentEquals(screen.tvNameGold.getText()));
        assertEquals("پایه", screen.tvNameVip.getText().toString());
        assertEquals("پلاس", screen.tvNameSilver.getText().toString());
        assertEquals("قیمت: 199,000 تومان", screen.tvPriceSilver.getText().toString());
        assertEquals("✅ فلش‌کارت ساده نامحدود", screen.tvBasicFlashcardsSilver.getText().toString());

        // Clearing the recorded toasts makes the next non-null latest toast come from this click
        // and not from an earlier one.
        ShadowToast.reset();
        screen.cardVipPlan.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("پرداخت انجام نشد", ShadowToast.getTextOfLatestToast());
        // The refused purchase leaves the stored row unchanged: still not premium, still plan 1.
        assertEquals("0/1", profileRow());

        // Once a payment is granted for this user on the server, the next purchase succeeds; here
        // that is the plus plan, stored as plan 3.
        server.data.grantPayment(user);
        screen.cardVipSilverPlan.performClick();
        await(() -> ShadowToast.showedToast("اشتراک پلاس فعال شد"));
        assertEquals("1/3", profileRow());

        // The profile shows the bought plan's expiry as a date.
        FrameScreen.openFromDrawer(activity, "پروفایل");
        // Opening the profile from the drawer replaces the shown fragment, so its binding is read
        // fresh here.
        ProfileFragmentBinding shownProfile = ((ProfileFragment) JobSteps.shown(activity)).getBinding();
        await(() -> "اشتراک فعال (پلاس)".contentEquals(shownProfile.subscriptionStatusText.getText()));
        // Only the " - " separator of the formatted expiry is checked, which keeps the assertion
        // independent of the current date.
        assertTrue(shownProfile.subscriptionExpiryText.getText().toString().contains(" - "));
    }
}
