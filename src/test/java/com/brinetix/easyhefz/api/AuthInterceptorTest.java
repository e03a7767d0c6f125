/*
 * Checks that an HTTP 401 on an authenticated call makes AuthInterceptor send a local
 * ACTION_TOKEN_EXPIRED broadcast. An expired token is stored in the same preferences the
 * interceptor reads, and a receiver records every action it hears. The request goes through a bare
 * OkHttp client that has only the interceptor, against the stub backend. The test then checks both
 * the header the server recorded and the broadcast.
 */
package com.brinetix.easyhefz.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import auth.SessionStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorTest {
    @Test
    public void unauthorizedAnswerBroadcastsTokenExpired() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer server = BackendServer.start();
        // The negative lifetime issues a token that expired sixty seconds before the call, so the
        // stub backend answers 401.
        String expired = server.data.tokenFor(server.data.userFor("09120000001"), -60);
        // commit() writes synchronously, so the interceptor can read the token on the very next
        // request.
        context.getSharedPreferences("auth_prefs", 0).edit().putString("jwt_token", expired).commit();
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("ACTION_TOKEN_EXPIRED"));

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(context, new SessionStore(context))).build();
        try (Response response = client.newCall(new Request.Builder()
                .url(BaseUrls.resolve("https://backend.example/") + "api/user/profile").build()).execute()) {
            assertEquals(401, response.code());
        }
        // Idling the main looper delivers any broadcast queued for the main thread before the
        // assertion below runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        RecordedRequest sent = server.lastRequest("/api/user/profile");
        // The expired token is still sent as it is, which shows the interceptor attaches the
        // stored token and only reacts after the 401.
        assertEquals("Bearer " + expired, sent.getHeader("Authorization"));
        assertTrue(heard.contains("ACTION_TOKEN_EXPIRED"));
    }
}
