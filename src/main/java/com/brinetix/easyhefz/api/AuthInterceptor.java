/*
 * Attaches the saved bearer token to each outgoing request and signals the app when the server
 * answers 401. The token is read from the SessionStore preferences under jwt_token on every
 * request, so a newly saved token is used without rebuilding the client.
 */
package com.brinetix.easyhefz.api;

import auth.SessionStore;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public static final int $stable = 8;
    private final Context context;
    private final SessionStore tokenManager;

    public AuthInterceptor(Context context, SessionStore tokenManager) {
        this.context = context;
        this.tokenManager = tokenManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        SharedPreferences sharedPreferences = this.tokenManager.prefs;
        String token = sharedPreferences.getString("jwt_token", "");
        if (token == null) {
            token = "";
        }
        Request.Builder builder = originalRequest.newBuilder();
        // An empty or missing token sends the request on without any Authorization header.
        if (token.length() > 0) {
            builder.header("Authorization", "Bearer " + token);
        }
        Response proceed = chain.proceed(builder.build());
        if (proceed.code() == 401) {
            // Tell the app that the stored token is no longer accepted
            Intent intent = new Intent("ACTION_TOKEN_EXPIRED");
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
        // The 401 response is still handed back to the caller; the broadcast only notifies
        // listeners inside the app.
        return proceed;
    }
}
