/*
 * Builds the backend Retrofit once, on first use, and hands out a new RemoteWordSource proxy from
 * it on every call. The static logging interceptor is what the dictionary client shares with it.
 */
package remote;

import android.content.Context;

import auth.SessionStore;

import com.brinetix.easyhefz.api.AuthInterceptor;
import com.brinetix.easyhefz.api.BaseUrls;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the two Retrofit clients behind RemoteWordSource: the app's backend (built here, with the
 * session token) and the free dictionary API (built by the word-detail screen on the shared
 * logging interceptor).
 */
public final class RemoteWordSourceFactory {
    /**
     * Passed through BaseUrls.resolve before use, so the URL the client calls is the one that
     * helper returns.
     */
    private static final String BASE_URL_EASYHEFZ = "https://backend.example/";
    public static Retrofit easyHefzRetrofit;
    public static Retrofit dictionaryRetrofit;
    /**
     * BASIC logs each request and response line, without headers or bodies.
     */
    public static final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);

    private RemoteWordSourceFactory() {
    }

    public static RemoteWordSource createRemoteWordSource(Context context) {
        // Only the first call builds the client; later calls reuse it, and the context they pass
        // is then not used.
        if (easyHefzRetrofit == null) {
            // The application context is kept rather than the caller's, so the long-lived client
            // and session store hold no screen.
            Context applicationContext = context.getApplicationContext();
            // Interceptors run in the order they are added, so the logger sees each request before
            // AuthInterceptor handles it. Both timeouts are 30 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(new AuthInterceptor(applicationContext, new SessionStore(applicationContext)))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            easyHefzRetrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrls.resolve(BASE_URL_EASYHEFZ))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Retrofit.create builds a new proxy on each call; only the client and its connection
        // setup are shared.
        return easyHefzRetrofit.create(RemoteWordSource.class);
    }
}
