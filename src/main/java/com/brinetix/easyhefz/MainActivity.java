/*
 * Sets up the app's main screen: it listens for a local token-expired broadcast, schedules two
 * unique periodic background jobs and picks a start route. It then hosts a Compose view whose
 * content comes from MainScreenContent. The static setupNavigation creates or replaces the
 * NavHostFragment in nav_host_container and chooses the graph's start destination by login status.
 * It publishes the resulting controller through the navController snapshot state. currentRoute is
 * assigned in onCreate and read in onSaveInstanceState, and the saved LAST_ROUTE comes back as
 * lastRoute on the next onCreate, where both the start route and setupNavigation use it.
 */
package com.brinetix.easyhefz;

import app.aigeneration.callbacks.ActionReceiver;

import androidx.compose.ui.platform.ComposeView;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.brinetix.easyhefz.worker.BackupReminderWorker;
import com.brinetix.easyhefz.worker.DailyReviewWorker;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;

import interfaces.NavigationController;

import app.ui4.DestinationTitleListener;
import app.ui4.MainScreenContent;

import auth.SessionStore;

import androidx.fragment.app.Fragment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity implements NavigationController {
    /**
     * Snapshot state for Compose readers; neverEqualPolicy treats every write as a change, so
     * setting the same value again still notifies them.
     */
    public final MutableState isSplashVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.neverEqualPolicy());
    public final MutableState isContentVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.neverEqualPolicy());
    /**
     * Null until setupNavigation stores the NavController it builds.
     */
    public final MutableState navController = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());
    // Stability flags the Compose compiler gives the class (none: it is not stable).
    public static final int stability = 0;
    /**
     * Route read from the saved bundle under LAST_ROUTE; it stays null on a fresh start, which
     * lets login status pick the route.
     */
    public String lastRoute;
    public MutableState currentRoute;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns currentRoute;
     * the throw null after it is never reached because that call always throws.
     */
    public final State getCurrentRoute() {
        MutableState mutableState = currentRoute;
        if (mutableState != null) {
            return mutableState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentRouteState");
        throw null;
    }

    /**
     * Kept in a field because the same instance must be passed to registerReceiver in onCreate and
     * unregisterReceiver in onDestroy.
     */
    public final ActionReceiver tokenExpiredReceiver = new ActionReceiver(6, this);
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Registers the receiver for the token-expired broadcast
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        ActionReceiver receiver = tokenExpiredReceiver;
        IntentFilter filter = new IntentFilter("ACTION_TOKEN_EXPIRED");
        broadcastManager.registerReceiver(receiver, filter);
        // Forces left-to-right layout whatever the device locale's direction.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        SessionStore authManager = new SessionStore(this);

        PeriodicWorkRequest monthlyReminderRequest = (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(BackupReminderWorker.class, 30L, TimeUnit.DAYS).build();
        // KEEP discards this request when a job named MonthlyBackupReminder already exists, so
        // running onCreate again does not restart the 30-day period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("MonthlyBackupReminder", ExistingPeriodicWorkPolicy.KEEP, monthlyReminderRequest);
        if (bundle != null) {
            lastRoute = bundle.getString("LAST_ROUTE");
        }
        boolean isLoggedIn = authManager.isLoggedIn();
        // A saved route wins over login status. For example, a recreated activity that saved
        // review_menu starts there, while a fresh start goes to home_menu if logged in and
        // loginFragment if not.
        String startRoute = lastRoute != null ? lastRoute : (isLoggedIn ? "home_menu" : "loginFragment");
        currentRoute = SnapshotStateKt.mutableStateOf(startRoute, SnapshotStateKt.neverEqualPolicy());
        Calendar now = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, 8);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        // Moves the target to the next day's 08:00 once today's has passed. At 07:30 the delay is
        // 30 minutes; at 09:15 it becomes tomorrow 08:00, a delay of 22 h 45 min.
        if (startTime.before(now)) {
            startTime.add(Calendar.HOUR_OF_DAY, 24);
        }
        long delay = startTime.getTimeInMillis() - now.getTimeInMillis();
        PeriodicWorkRequest.Builder dailyReminderBuilder = new PeriodicWorkRequest.Builder(DailyReviewWorker.class, 24L, TimeUnit.HOURS);
        // setInitialDelay refuses a delay that would overflow a long when added to the current time.
        dailyReminderBuilder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
        PeriodicWorkRequest dailyReminderRequest = (PeriodicWorkRequest) dailyReminderBuilder.build();
        // With KEEP, an existing DailyReviewWork keeps its schedule, so the computed delay only
        // matters the first time the work is enqueued.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("DailyReviewWork", ExistingPeriodicWorkPolicy.KEEP, dailyReminderRequest);

        MainScreenContent mainScreenContent = new MainScreenContent(this, isLoggedIn, authManager, 3);
        Function2 composableLambda = new ComposableLambdaImpl(-2093042722, true, mainScreenContent);

        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View existingViewOrNull = rootView.getChildAt(0);
        ComposeView composeView = existingViewOrNull instanceof ComposeView ? (ComposeView) existingViewOrNull : null;
        // When the content frame already holds a ComposeView, only its content is replaced; the
        // owner setup and setContentView below are skipped.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
            return;
        }

        composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composableLambda);

        View decorView1 = getWindow().getDecorView();

        // Compose needs lifecycle, ViewModelStore and SavedStateRegistry owners on the view tree,
        // so each is set on the decor view before the view is attached, and only when missing so
        // existing owners are not overwritten.
        if (ViewTreeLifecycleOwner.get(decorView1) == null) {
            ViewTreeLifecycleOwner.set(decorView1, this);
        }

        if (ViewTreeViewModelStoreOwner.get(decorView1) == null) {
            ViewTreeViewModelStoreOwner.set(decorView1, this);
        }

        if (ViewTreeSavedStateRegistryOwner.get(decorView1) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView1, this);
        }

        setContentView(composeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Static and given the activity explicitly. It leaves navController holding a controller whose
     * graph starts at mainMenuFragment when logged in or loginFragment otherwise.
     */
    public static final void setupNavigation(final MainActivity mainActivity, boolean isLoggedIn) {

        Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // Anything in the container that is not a NavHostFragment, or nothing at all, takes the
        // first-time branch.
        final NavHostFragment existingNavHost = fragment instanceof NavHostFragment ? (NavHostFragment) fragment : null;

        final NavController newNavController;

        if (existingNavHost != null) {
            // The old controller's state, including its back stack, is captured before its host is
            // detached so the new controller can take it over.
            Bundle state = existingNavHost.getNavController().saveState(); // Get state from the old controller

            // Runs synchronously and is allowed after state has been saved, so it does not throw
            // IllegalStateException late in the lifecycle.
            mainActivity.getSupportFragmentManager().beginTransaction().detach(existingNavHost).commitNowAllowingStateLoss();

            final NavHostFragment newNavHostFragment = new NavHostFragment();

            // Making the new host the primary navigation fragment lets it handle back presses;
            // committing now makes getNavController usable on the next line.
            mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_container, newNavHostFragment).setPrimaryNavigationFragment(newNavHostFragment).commitNowAllowingStateLoss();

            newNavController = newNavHostFragment.getNavController();
            NavGraph navGraph = newNavController.getNavInflater().inflate(R.xml.nav_graph);
            if (isLoggedIn) {
                navGraph.setStartDestination(R.id.mainMenuFragment);
            } else {
                navGraph.setStartDestination(R.id.loginFragment);
            }
            // State is restored before setGraph, which rebuilds the restored back stack on the
            // graph just set.
            if (state != null) {
                newNavController.restoreState(state);
            }
            newNavController.setGraph(navGraph, null);

            final String lastRoute = mainActivity.lastRoute;
            // Only these two routes are re-entered. getIdentifier turns the route name into an id
            // resource and returns 0 when there is none, in which case nothing happens. The
            // NavOptions pop back to mainMenuFragment, keeping it and saving the popped entries'
            // state, and restore saved state for the target. For example, review_menu leaves
            // mainMenuFragment below review_menu.
            if (lastRoute != null && (lastRoute.equals("review_menu") || lastRoute.equals("modelGenerationFragment"))) {
                int destId = mainActivity.getResources().getIdentifier(lastRoute, "id", mainActivity.getPackageName());
                if (destId != 0) {
                    newNavController.navigate(destId, null, new NavOptions(false, true, R.id.mainMenuFragment, false, true, -1, -1, -1, -1));
                }
            }
        } else {
            // First time creation
            final NavHostFragment newNavHostFragment = new NavHostFragment();
            mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_container, newNavHostFragment).setPrimaryNavigationFragment(newNavHostFragment).commitNowAllowingStateLoss();

            newNavController = newNavHostFragment.getNavController();
            NavGraph navGraph = newNavController.getNavInflater().inflate(R.xml.nav_graph);
            if (isLoggedIn) {
                navGraph.setStartDestination(R.id.mainMenuFragment);
            } else {
                navGraph.setStartDestination(R.id.loginFragment);
            }
            // A first-time host gets no restored state and no lastRoute navigation.
            newNavController.setGraph(navGraph, null);
        }

        // Updating the snapshot state is how Compose readers learn of the new controller.
        mainActivity.navController.setValue(newNavController);

        Intent mIntent = mainActivity.getIntent();
        if (mIntent != null && mIntent.getBooleanExtra("navigate_to_backup", false)) {
            Intent intent = mainActivity.getIntent();
            if (intent != null) {
                // The extra is removed before navigating so a later call on the same intent does
                // not open the backup screen again.
                intent.removeExtra("navigate_to_backup");
            }

            // A failed navigation is only printed, so setup still goes on to add the title
            // listener.
            try {
                newNavController.navigate(R.id.backupRestoreFragment, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DestinationTitleListener listener = new DestinationTitleListener(mainActivity);
        // The listener is added after navigation has happened; adding it applies the current
        // destination's title once by hand, and an empty back stack skips this.
        newNavController.addOnDestinationChangedListener(listener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the token-expired receiver
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        ActionReceiver receiver = tokenExpiredReceiver;
        // Balances the registerReceiver call in onCreate.
        broadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // The route saved here is read back as lastRoute in onCreate; it throws if currentRoute
        // was never assigned.
        outState.putString("LAST_ROUTE", (String) ((MutableState) getCurrentRoute()).getValue());
    }
}
