package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.helpers.AlarmHelper;
import com.brinetix.easyhefz.api.ApiClient;
import com.brinetix.easyhefz.api.ApiService;
import com.brinetix.easyhefz.data.AppDatabase;
import okhttp3.mockwebserver.RecordedRequest;
import stub.BackendServer;

/** Sign-in by one-time code against the backend stand-in, through AuthViewModel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginJobTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void codeFromServerSignsInAndSavesTokenAndProfile() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.factory.getDatabase(app);
        ApiService api = ApiClient.createApiService(app);
        AuthViewModel vm = new AuthViewModel(api, new SessionStore(app), new AlarmHelper(db.getProfileDao(), api));
        String phone = "09121234567";

        vm.requestOtp(phone);
        await(() -> vm.getUiStateFlow().getValue().isOtpSent());
        vm.verifyOtp(phone, "00000");
        await(() -> vm.getUiStateFlow().getValue().getErrorMessage() != null);
        assertEquals("کد وارد شده اشتباه است یا منقضی شده.", vm.getUiStateFlow().getValue().getErrorMessage());
        assertFalse(vm.getUiStateFlow().getValue().isLoggedIn());

        String code = server.data.codeFor(phone);
        vm.verifyOtp(phone, code);
        await(() -> vm.getUiStateFlow().getValue().isLoggedIn());

        RecordedRequest verify = server.lastRequest("/api/auth/verify-otp");
        assertTrue(verify.getBody().readUtf8().contains("\"otp\":\"" + code + "\""));
        String token = app.getSharedPreferences("auth_prefs", 0).getString("jwt_token", "");
        assertEquals(3, token.split("\\.").length);
        assertTrue(new SessionStore(app).isLoggedIn());
        try (Cursor row = db.getOpenHelper().getReadableDatabase().query("SELECT phoneNumber, username FROM profiles")) {
            assertTrue(row.moveToFirst());
            assertEquals(phone, row.getString(0));
            assertEquals(server.data.user(phone).username, row.getString(1));
        }
    }
}
