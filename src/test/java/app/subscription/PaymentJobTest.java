package app.subscription;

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
import com.brinetix.easyhefz.api.ApiClient;
import com.brinetix.easyhefz.api.ApiService;
import com.brinetix.easyhefz.data.AppDatabase;
import stub.BackendServer;

/** Signed in, the plans come from the server; a payment is refused as unpaid unless the test granted it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentJobTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String profileRow(AppDatabase db) {
        try (Cursor row = db.getOpenHelper().getReadableDatabase()
                .query("SELECT isPremium, currentSubscriptionPlanId FROM profiles")) {
            assertTrue(row.moveToFirst());
            return row.getInt(0) + "/" + row.getInt(1);
        }
    }

    @Before
    public void freshApp() throws Exception {
        // The database and the Retrofit client (with its token prefs) are cached per process.
        AppDatabase.INSTANCE = null;
        java.lang.reflect.Field cached = ApiClient.class.getDeclaredField("retrofitEasyHefz");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @After
    public void closeDatabase() {
        // Later tests open their own database.
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
        }
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void unpaidPurchaseIsRefusedAndGrantedOneMakesThePlanPremium() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.factory.getDatabase(app);
        ApiService api = ApiClient.createApiService(app);
        AlarmHelper profiles = new AlarmHelper(db.getProfileDao(), api);
        AuthViewModel auth = new AuthViewModel(api, new SessionStore(app), profiles);
        String phone = "09120000001";
        auth.requestOtp(phone);
        await(() -> auth.getUiStateFlow().getValue().isOtpSent());
        auth.verifyOtp(phone, server.data.codeFor(phone));
        await(() -> auth.getUiStateFlow().getValue().isLoggedIn());
        String free = profileRow(db);

        PaymentViewModel vm = new PaymentViewModel(app, profiles, api, db);
        await(() -> vm.getUiStateFlow().getValue().plans.size() == 4);

        vm.processPayment(2);
        await(() -> vm.getUiStateFlow().getValue().errorMessage != null);
        assertTrue(vm.getUiStateFlow().getValue().errorMessage.contains("پرداخت انجام نشد"));
        assertEquals(free, profileRow(db));

        server.data.grantPayment(server.data.user(phone));
        vm.processPayment(3);
        await(() -> vm.getUiStateFlow().getValue().paymentSuccessMessage != null);
        assertEquals("1/3", profileRow(db));
        try (Cursor row = db.getOpenHelper().getReadableDatabase()
                .query("SELECT subscriptionId FROM subscription_payments")) {
            assertTrue(row.moveToFirst());
            assertEquals(3, row.getInt(0));
        }
    }
}
