/*
 * Builds one shared Retrofit client for the backend on first use and hands out ApiService
 * implementations from it. The OkHttp client under it runs the request-line logger first and then
 * the AuthInterceptor, which reads the saved token through a SessionStore built on the application
 * context. The built Retrofit is kept in a static field, so the context passed on later calls is
 * not used again.
 */
package com.brinetix.easyhefz.api;

import auth.SessionStore;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final int $stable = 8;
    private static final String BASE_URL_EASYHEFZ = "https://backend.example/";
    private static Retrofit retrofitEasyHefz;
    private static final HttpLoggingInterceptor loggingInterceptor;
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    private final Retrofit getEasyHefzClient(Context context) {
        Retrofit retrofit;
        // Only the first call builds the client; every later call returns the cached instance
        // straight away.
        if (retrofitEasyHefz == null) {
            Context applicationContext = context.getApplicationContext();
            SessionStore tokenManager = new SessionStore(applicationContext);
            Context applicationContext2 = context.getApplicationContext();
            AuthInterceptor authInterceptor = new AuthInterceptor(applicationContext2, tokenManager);
            // Connect, read and write each time out after 60 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(authInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofitEasyHefz = new Retrofit.Builder()
                    .baseUrl(BaseUrls.resolve(BASE_URL_EASYHEFZ))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        retrofit = retrofitEasyHefz;
        return retrofit;
    }

    public static final ApiService createApiService(Context context) {
        // Each call creates a new ApiService proxy, but all of them share the one cached Retrofit
        // and OkHttp client.
        Object create = INSTANCE.getEasyHefzClient(context).create(ApiService.class);
        return (ApiService) create;
    }

    static {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies carry credentials and tokens, so only request lines are logged
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
        loggingInterceptor = httpLoggingInterceptor;
    }
}
