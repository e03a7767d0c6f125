/*
 * Shared steps for the job tests that run the real app. freshApp resets process-wide singletons,
 * so each test's Application gets its own database, API client and view-model factory. signedIn
 * builds on it by storing a token the server issued, and run blocks on a suspend call. await,
 * openDestination and shown drive and inspect navigation through the main looper, and row lays out
 * a RecyclerView so its children exist to search. A test calls freshApp or signedIn before
 * building an activity and closeDatabase after it.
 */
package com.brinetix.easyhefz;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.brinetix.easyhefz.data.AppDatabase;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.shadows.ShadowLooper;

/** Test steps of a job run from the app's start: a fresh app, a suspend call, waiting on the main looper, the shown screen, a list row. */
public final class JobSteps {
    private JobSteps() {
    }

    /**
     * Each test has its own Application: drops the database, the view-model factory and the backend
     * client (its token store is the earlier app's) that an earlier test's app opened, and gives
     * WorkManager an executor that runs at once.
     */
    public static void freshApp(Application app) throws ReflectiveOperationException {
        // Clearing the static instance makes the next getDatabase call build a database for the
        // current Application.
        AppDatabase.INSTANCE = null;
        // The cached Retrofit client is a private static field, so reflection clears it and the
        // next use builds one again.
        java.lang.reflect.Field cached = com.brinetix.easyhefz.api.ApiClient.class.getDeclaredField("retrofitEasyHefz");
        cached.setAccessible(true);
        cached.set(null, null);
        // The shared AndroidViewModelFactory also holds an Application, and is cleared the same
        // way.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
    }

    /** Signs the phone's user in against the stand-in: a fresh app and the user's token stored. */
    public static stub.BackendData.User signedIn(Application app, stub.BackendServer server, String phone) throws ReflectiveOperationException {
        freshApp(app);
        stub.BackendData.User user = server.data.userFor(phone);
        // commit writes synchronously, so the token is in place before any activity reads it.
        app.getSharedPreferences("auth_prefs", 0).edit().putString("jwt_token", server.data.tokenFor(user, stub.BackendData.TOKEN_SECONDS)).commit();
        return user;
    }

    /** Closes the database a test opened, so that the next test opens its own. */
    public static void closeDatabase() {
        // The null check lets a test that never opened a database call this too. INSTANCE is
        // cleared either way.
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
        }
        AppDatabase.INSTANCE = null;
    }

    /** Runs a suspend call (a DAO's) to its end. */
    @SuppressWarnings("unchecked")
    public static Object run(Function1<Continuation<Object>, Object> call) throws Exception {
        // runBlocking hands its continuation to call, which passes it to the DAO method as its
        // last argument. The result, such as an inserted row id, comes back as Object for the
        // caller to cast.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
    }

    /** Lets the main looper and the background threads run until the condition holds (about 20 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the main looper by 50 ms and also sleeps 10 ms of real time, so
        // background threads can finish. The final assertion fails if the condition never holds.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static NavHostFragment navHost(MainActivity activity) {
        // The cast fails if the activity's primary navigation fragment is not a NavHostFragment.
        return (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    /** The app started, then the screen of a destination that no entry names, once its view is made. */
    public static Fragment openDestination(int destination) throws InterruptedException {
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        navHost(activity).getNavController().navigate(destination);
        ShadowLooper.idleMainLooper();
        // Waits for all three: a primary child fragment, its created view, and the controller on
        // the requested id. navigate alone only schedules the fragment transaction.
        await(() -> shown(activity) != null && shown(activity).getView() != null && navHost(activity).getNavController().getCurrentDestination().getId() == destination);
        return shown(activity);
    }

    /** The screen the navigation host shows. */
    public static Fragment shown(MainActivity activity) {
        return navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row of the list whose textId view reads text, or null (the list is laid out first: nothing draws under Robolectric). */
    public static View row(RecyclerView list, int textId, String text) {
        // Measuring and laying out at a fixed 1000 by 2000 size makes the adapter bind rows. Only
        // rows that fit in that height become children, so a row further down is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shownText = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the shown CharSequence, which may be styled text, by its
            // characters.
            if (shownText != null && text.contentEquals(shownText.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
