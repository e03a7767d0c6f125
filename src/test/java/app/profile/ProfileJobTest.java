/*
 * Signs in through AuthViewModel against a local BackendServer, then checks the usage state
 * ProfileViewModel builds for a new free user. It then marks that user premium on the server and
 * runs RefreshProfileCoroutine. Finally it reads the profiles table directly to confirm the
 * refreshed plan and email were stored. freshApp clears the process-wide database and Retrofit
 * caches first, so this test builds both anew.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.helpers.AlarmHelper;
import auth.AuthViewModel;
import auth.SessionStore;
import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.api.ApiClient;
import com.brinetix.easyhefz.api.ApiService;
import com.brinetix.easyhefz.data.AppDatabase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stub.BackendData;
import stub.BackendServer;

/** Signed in: the profile's usage against the free limits, then the refresh from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileJobTest {
    /**
     * Polls up to 500 times, each pass idling the main looper and then sleeping 20 ms, so it waits
     * about ten seconds before failing. Background work gets time to finish while its main-thread
     * callbacks are run.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void freshApp() throws Exception {
        // The database and the Retrofit client (with its token prefs) are cached per process.
        AppDatabase.INSTANCE = null;
        // The Retrofit client sits in a private static field, so reflection is needed to reset it
        // to null.
        java.lang.reflect.Field cached = ApiClient.class.getDeclaredField("retrofitEasyHefz");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @After
    public void closeDatabase() {
        // Later tests open their own database.
        JobSteps.closeDatabase();
    }

    @Test
    public void freeUsageThenRefreshStoresThePlanFromTheServer() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.factory.getDatabase(app);
        ApiService api = ApiClient.createApiService(app);
        AuthViewModel auth = new AuthViewModel(api, new SessionStore(app), new AlarmHelper(db.getProfileDao(), api));
        String phone = "09120000002";
        auth.requestOtp(phone);
        await(() -> auth.getUiStateFlow().getValue().isOtpSent());
        // The code is the one the server issued for this phone, read back from the server's own
        // data.
        auth.verifyOtp(phone, server.data.codeFor(phone));
        await(() -> auth.getUiStateFlow().getValue().isLoggedIn());

        ProfileViewModel vm = new ProfileViewModel(app);
        await(() -> vm.getUsageState().getValue() != null);
        // A new profile shows zero used against ten on both counters, with the last flag true.
        assertEquals(new UsageState("0", "10", "0", "10", true), vm.getUsageState().getValue());

        BackendData.User user = server.data.user(phone);
        user.isPremium = true;
        user.subscriptionPlanId = 4;
        user.email = "a@b.c";
        // runBlocking runs the refresh to completion on the test thread, so the asserts below see
        // its final state and its database writes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RefreshProfileCoroutine(vm).invoke(continuation));
        assertEquals(Boolean.FALSE, vm.isRefreshing().getValue());
        // Raw SQL through the open helper reads the stored row itself, not a DAO's view of it.
        try (Cursor row = db.getOpenHelper().getReadableDatabase()
                .query("SELECT isPremium, currentSubscriptionPlanId, email FROM profiles")) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(0));
            assertEquals(4, row.getInt(1));
            assertEquals("a@b.c", row.getString(2));
        }
    }
}
