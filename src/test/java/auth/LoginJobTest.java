/*
 * Drives the whole one-time-code sign-in through MainActivity under Robolectric against a
 * BackendServer started for the test. The login screen first refuses a short number without
 * contacting the server. It then sends a valid number, rejects a wrong code, accepts the server's
 * code and lands on home_menu. The helpers type into and click views by id. await polls a
 * condition while draining the main looper, because server replies are handled off the test
 * thread. The final checks cover the verify request body, the stored JWT's shape, the route state
 * and the single profile row the sign-in wrote.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import okhttp3.mockwebserver.RecordedRequest;
import stub.BackendServer;

/** Sign-in by one-time code from the app's start: the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Polls up to 500 times, running pending main-looper tasks and sleeping 20 ms each round,
     * which gives roughly 10 s before the final assertion fails. A condition that is already true
     * returns at once.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void type(MainActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Idling after the click runs the work the click posted, so a toast shown directly by the
     * click handler is readable at once.
     */
    private static void click(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aUserSignsInWithTheCodeFromTheServer() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager is initialised only when no instance exists yet. Its executor runs work on
        // the calling thread.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavController nav = (NavController) activity.navController.getValue();
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());

        // A number too short is refused on the screen, before any request.
        type(activity, R.id.login_phone_input, "0912123");
        click(activity, R.id.login_send_code_button);
        assertEquals("لطفاً شماره موبایل معتبر وارد کنید", ShadowToast.getTextOfLatestToast());
        // An empty list of received requests proves the length check ran before any call to the
        // server.
        assertTrue(server.received().isEmpty());

        String phone = "09121234567";
        type(activity, R.id.login_phone_input, phone);
        click(activity, R.id.login_send_code_button);
        // The code field's layout turning visible marks the send-otp reply as handled. Only then
        // is the recorded request checked for the phone number.
        await(() -> activity.findViewById(R.id.login_otp_layout).getVisibility() == View.VISIBLE);
        assertTrue(server.lastRequest("/api/auth/send-otp").getBody().readUtf8().contains(phone));

        // A wrong code: the server's error shows, no token.
        type(activity, R.id.login_otp_input, "00000");
        click(activity, R.id.login_verify_button);
        String wrong = "کد وارد شده اشتباه است یا منقضی شده.";
        await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        // With null as the default, a missing token reads as null, so any stored value fails the
        // check.
        assertNull(app.getSharedPreferences("auth_prefs", 0).getString("jwt_token", null));

        // The server data keeps the code it issued for this phone, so the test types the real
        // code.
        String code = server.data.codeFor(phone);
        type(activity, R.id.login_otp_input, code);
        click(activity, R.id.login_verify_button);
        // Reaching home_menu is the signal that the verify reply was processed and the token
        // stored.
        await(() -> nav.getCurrentDestination().getId() == R.id.home_menu);

        RecordedRequest verify = server.lastRequest("/api/auth/verify-otp");
        assertTrue(verify.getBody().readUtf8().contains("\"otp\":\"" + code + "\""));
        String token = app.getSharedPreferences("auth_prefs", 0).getString("jwt_token", "");
        // The token is split on a literal dot (escaped for the regex), and a JWT's header, payload
        // and signature give exactly 3 parts.
        assertEquals(3, token.split("\\.").length);
        assertEquals("home_menu", ((MutableState) activity.getCurrentRoute()).getValue());
        AppDatabase db = AppDatabase.factory.getDatabase(app);
        // Reads the profiles table directly through the open helper. Exactly one row must exist,
        // holding the phone and the username the server keeps for it.
        try (Cursor row = db.getOpenHelper().getReadableDatabase().query("SELECT phoneNumber, username FROM profiles")) {
            assertTrue(row.moveToFirst());
            assertEquals(phone, row.getString(0));
            assertEquals(server.data.user(phone).username, row.getString(1));
            assertFalse(row.moveToNext());
        }
    }
}
