/*
 * Checks SessionStore.isLoggedIn against tokens written straight into auth_prefs. jwt builds a
 * three-part token whose middle part is the Base64url form of the given claims; loggedInWith
 * stores that token and asks a new SessionStore. An exp ten minutes ahead counts as signed in and
 * one a second past does not. An empty token, a two-part token or a non-JSON payload counts as no
 * session.
 */
package auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private boolean loggedInWith(String token) {
        // commit writes synchronously, so the new SessionStore reads the token just stored.
        context.getSharedPreferences("auth_prefs", 0).edit().putString("jwt_token", token).commit();
        return new SessionStore(context).isLoggedIn();
    }

    private static String jwt(String claims) {
        // URL_SAFE, NO_WRAP and NO_PADDING give the JWT's Base64url form, with no line breaks or
        // trailing '=' inside the token.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return "eyJhbGciOiJIUzI1NiJ9." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    @Test
    public void tokenCountsUntilItsExpiry() {
        // exp is in seconds, hence the milliseconds divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(loggedInWith(jwt("{\"sub\":\"7\",\"exp\":" + (now + 600) + "}")));
        assertFalse(loggedInWith(jwt("{\"sub\":\"7\",\"exp\":" + (now - 1) + "}")));
    }

    @Test
    public void missingOrMalformedTokenIsNoSession() {
        assertFalse(loggedInWith(""));
        assertFalse(loggedInWith("only.two"));
        assertFalse(loggedInWith(jwt("not json")));
    }
}
