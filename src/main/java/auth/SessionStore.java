/*
 * Decides login status from a JWT kept in private "auth_prefs" preferences. The token is split,
 * its payload is decoded as JSON, and only the exp claim is checked against the current time.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SessionStore {
    public final SharedPreferences prefs;

    public SessionStore(Context context) {
        this.prefs = context.getSharedPreferences("auth_prefs", 0);
    }

    public final boolean isLoggedIn() {
        String string = this.prefs.getString("jwt_token", "");
        if (string == null) {
            string = "";
        }
        // A missing key and a stored empty value both count as logged out.
        if (string.length() == 0) {
            return false;
        }
        try {
            List split = StringsKt.split(string, new String[]{"."}, false, 0);
            if (split.size() != 3) {
                return false;
            }
            String str = (String) split.get(1);
            // Flag 8 is Base64.URL_SAFE, the alphabet that JWT segments use.
            byte[] decode = Base64.decode(str, 8);
            Intrinsics.checkNotNull(decode);
            JSONObject jSONObject = new JSONObject(new String(decode, Charsets.UTF_8));
            // exp is in seconds, so the clock is divided by 1000. With exp 5000 and a clock of
            // 5000999 ms the token is already expired, because equality counts. Tokens without exp
            // never expire here.
            if (jSONObject.has("exp") && jSONObject.getLong("exp") <= System.currentTimeMillis() / 1000) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("TokenManager", "Error parsing JWT token: " + e.getMessage());
            return false;
        }
    }
}
