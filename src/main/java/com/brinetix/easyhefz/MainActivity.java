package com.brinetix.easyhefz;

import callbacks.DispatchingReceiver;

import platform.ComposeView;

import work.PeriodicWorkRequest;
import work.PeriodicWorkRequestBuilder;
import work.SavedStateViewTree;
import work.WorkRequestBuilder;

import workmanager.WorkManagerProvider;

import model.WorkSpec;

import collections.ArrayDeque;

import runtime.MutableState;
import runtime.NeverEqualPolicy;
import runtime.SnapshotStateFactory;
import runtime.State;

import broadcast.LocalBroadcastManager;
import broadcast.ReceiverRecord;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.W_2;
import androidx.lifecycle.h0_2;
import androidx.navigation.fragment.NavHostFragment;

import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavInflater;
import navigation.NavOptions;

import com.bumptech.glide.c_2;
import com.brinetix.easyhefz.worker.BackupReminderWorker;
import com.brinetix.easyhefz.worker.DailyReviewWorker;

import sequences.SequenceOps;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import activity.FullscreenActivity;

import interfaces.NavigationController;

import app.ui4.DestinationTitleListener;
import app.ui4.MainScreenContent;

import auth.SessionStore;

import fragments.Fragment;
import fragments.FragmentManager;
import fragments.FragmentTransactionBuilder;

import compose.LayoutParamsDefaults;

import lambda.ComposableLambdaImpl;

import jvm.Intrinsics;

public final class MainActivity extends FullscreenActivity implements NavigationController {
    public final MutableState isSplashVisible = SnapshotStateFactory.mutableStateOf(Boolean.TRUE, NeverEqualPolicy.INSTANCE);
    public final MutableState isContentVisible = SnapshotStateFactory.mutableStateOf(Boolean.TRUE, NeverEqualPolicy.INSTANCE);
    public final MutableState navController = SnapshotStateFactory.mutableStateOf(null, NeverEqualPolicy.INSTANCE);
    public String lastRoute;
    public MutableState currentRoute;

    public final State getCurrentRoute() {
        MutableState mutableState = currentRoute;
        if (mutableState != null) {
            return mutableState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentRouteState");
        throw null;
    }

    public final DispatchingReceiver tokenExpiredReceiver = new DispatchingReceiver(6, this);
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        c_2.T(getWindow(), false);
        // Registers the receiver for the token-expired broadcast
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        DispatchingReceiver receiver = tokenExpiredReceiver;
        IntentFilter filter = new IntentFilter("ACTION_TOKEN_EXPIRED");
        // The receivers map and the per-action lists are updated under one lock, so a broadcast
        // sent meanwhile never sees a record in one map and not the other.
        synchronized (broadcastManager.receivers) {
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            // A receiver can hold several records; a second registration of the same receiver adds
            // one more record instead of replacing the first.
            ArrayList records = (ArrayList) broadcastManager.receivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.receivers.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList entries = (ArrayList) broadcastManager.actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    broadcastManager.actions.put(action, entries);
                }
                entries.add(record);
            }
        }
        // Forces left-to-right layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        SessionStore authManager = new SessionStore(this);

        // Unique work under a fixed name, so calling this on every launch does not stack up
        // duplicate 30-day reminders.
        PeriodicWorkRequest monthlyReminderRequest = (PeriodicWorkRequest) new PeriodicWorkRequestBuilder(BackupReminderWorker.class, 30L, TimeUnit.DAYS).build();
        WorkManagerProvider.getInstance(this).enqueueUnique("MonthlyBackupReminder", monthlyReminderRequest);
        if (bundle != null) {
            lastRoute = bundle.getString("LAST_ROUTE");
        }
        boolean isLoggedIn = authManager.isLoggedIn();
        // A route saved in the bundle wins over login state; only a fresh start picks between home
        // and login.
        String startRoute = lastRoute != null ? lastRoute : (isLoggedIn ? "home_menu" : "loginFragment");
        currentRoute = SnapshotStateFactory.mutableStateOf(startRoute, NeverEqualPolicy.INSTANCE);
        Calendar now = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, 8);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        // If 08:00 today has already passed, the first run moves to 08:00 tomorrow. Example: at
        // 09:30 the delay is 22.5 hours; at 07:00 it is 1 hour.
        if (startTime.before(now)) {
            startTime.add(Calendar.HOUR_OF_DAY, 24);
        }
        long delay = startTime.getTimeInMillis() - now.getTimeInMillis();
        WorkRequestBuilder dailyReminderBuilder = new PeriodicWorkRequestBuilder(DailyReviewWorker.class, 24L, TimeUnit.HOURS);
        Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "timeUnit");
        ((WorkSpec) dailyReminderBuilder.workSpec).initialDelay = TimeUnit.MILLISECONDS.toMillis(delay);
        // Guards against initialDelay plus the current time overflowing a long when the run time
        // is computed.
        long maxInitDelay = Long.MAX_VALUE - System.currentTimeMillis();
        long initDelay = ((WorkSpec) dailyReminderBuilder.workSpec).initialDelay;
        if (maxInitDelay <= initDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        } else {
            PeriodicWorkRequest dailyReminderRequest = (PeriodicWorkRequest) dailyReminderBuilder.build();
            // Enqueued under a fixed unique name, like the monthly reminder, so relaunches do not
            // add a second daily job.
            WorkManagerProvider.getInstance(this).enqueueUnique("DailyReviewWork",dailyReminderRequest);
        }

        MainScreenContent mainScreenContent = new MainScreenContent(this, isLoggedIn, authManager, 3);
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-2093042722, mainScreenContent, true);

        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View existingViewOrNull = rootView.getChildAt(0);
        ComposeView composeView = existingViewOrNull instanceof ComposeView ? (ComposeView) existingViewOrNull : null;
        // If the content already holds a ComposeView, only its content is swapped and the owner
        // setup below is skipped.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
            return;
        }

        composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composableLambda);

        View decorView1 = getWindow().getDecorView();

        // Each owner is set on the decor view only when none is found, so owners already attached
        // by the activity are kept.
        if (W_2.f(decorView1) == null) {
            W_2.k(decorView1, this);
        }

        if ((SequenceOps.firstOrNull(SequenceOps.mapNotNull(SequenceOps.generateSequence(decorView1, h0_2.p), h0_2.q)) == null)) {
            W_2.l(decorView1, this);
        }

        if (SavedStateViewTree.find(decorView1) == null) {
            SavedStateViewTree.set(decorView1, this);
        }

        setContentView(composeView, LayoutParamsDefaults.DEFAULT_LAYOUT_PARAMS);
    }

    /**
     * Builds or rebuilds the NavHostFragment in nav_host_container, sets the start destination
     * from login state and publishes the controller to navController.
     */
    public static final void setupNavigation(final MainActivity mainActivity, boolean isLoggedIn) {

        Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        final NavHostFragment existingNavHost = fragment instanceof NavHostFragment ? (NavHostFragment) fragment : null;

        final NavController newNavController;

        if (existingNavHost != null) {
            // Back stack state is taken before the old host is detached, because the new host's
            // controller starts empty.
            Bundle state = existingNavHost.getNavController().saveState(); // Get state from the old controller

            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
            transaction.detach(existingNavHost);
            if (transaction.addToBackStack) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction.allowAddToBackStack = false;
            // Runs the detach now rather than queueing it, so the old host is gone before the new
            // one is added to the same container.
            transaction.manager.executeSingleAction(transaction, true);

            final NavHostFragment newNavHostFragment = new NavHostFragment();

            FragmentManager fragmentManager2 = mainActivity.getSupportFragmentManager();
            fragmentManager2.getClass();
            FragmentTransactionBuilder transaction2 = new FragmentTransactionBuilder(fragmentManager2);
            transaction2.add(R.id.nav_host_container, newNavHostFragment, null, 1);
            transaction2.setPrimaryNavigationFragment(newNavHostFragment);
            if (transaction2.addToBackStack) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction2.allowAddToBackStack = false;
            transaction2.manager.executeSingleAction(transaction2, true);

            newNavController = newNavHostFragment.getNavController();
            // The graph is inflated fresh and its start destination set in code, overriding
            // whatever the XML declares.
            NavGraph navGraph = ((NavInflater)newNavController.graphInflaterState.getValue()).inflate(R.navigation.nav_graph);
            if (isLoggedIn) {
                navGraph.setStartDestination(R.id.mainMenuFragment);
            } else {
                navGraph.setStartDestination(R.id.loginFragment);
            }
            newNavController.setGraph(navGraph, null);

            // State is restored after setGraph, so the restored back stack is checked against the
            // graph just set.
            if (state != null) {
                newNavController.restoreState(state);
            }
            final String lastRoute = mainActivity.lastRoute;
            // Only these two routes are reopened after a rebuild; any other saved route stays at
            // the graph's start destination.
            if (lastRoute != null && (lastRoute.equals("review_menu") || lastRoute.equals("modelGenerationFragment"))) {
                int destId = mainActivity.getResources().getIdentifier(lastRoute, "id", mainActivity.getPackageName());
                // getIdentifier returns 0 when no id has that name, and navigating is skipped in
                // that case.
                if (destId != 0) {
                    newNavController.navigate(destId, null, new NavOptions(false, true, R.id.mainMenuFragment, false, true, -1, -1, -1, -1));
                }
            }
        } else {
            // First time creation
            final NavHostFragment newNavHostFragment = new NavHostFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
            transaction.add(R.id.nav_host_container, newNavHostFragment, null, 1);
            transaction.setPrimaryNavigationFragment(newNavHostFragment);
            if (transaction.addToBackStack) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction.allowAddToBackStack = false;
            transaction.manager.executeSingleAction(transaction, true);

            newNavController = newNavHostFragment.getNavController();
            NavGraph navGraph = ((NavInflater)newNavController.graphInflaterState.getValue()).inflate(R.navigation.nav_graph);
            if (isLoggedIn) {
                navGraph.setStartDestination(R.id.mainMenuFragment);
            } else {
                navGraph.setStartDestination(R.id.loginFragment);
            }
            newNavController.setGraph(navGraph, null);
        }

        mainActivity.navController.setValue(newNavController);

        Intent mIntent = mainActivity.getIntent();
        // The extra is removed before navigating so a later rebuild with the same intent does not
        // jump to backup again.
        if (mIntent != null && mIntent.getBooleanExtra("navigate_to_backup", false)) {
            Intent intent = mainActivity.getIntent();
            if (intent != null) {
                intent.removeExtra("navigate_to_backup");
            }

            try {
                newNavController.navigate(R.id.backupRestoreFragment, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DestinationTitleListener listener = new DestinationTitleListener(mainActivity);
        newNavController.onDestinationChangedListeners.add(listener);
        ArrayDeque deque = newNavController.backQueue;
        // The listener is added after navigation has happened, so the current destination's title
        // is applied once by hand; an empty back stack skips this.
        if (!deque.isEmpty()) {
            NavBackStackEntry entry = (NavBackStackEntry) deque.last();
            NavDestination destination = entry.destination;
            entry.updateState();
            listener.updateTitle(newNavController, destination);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the token-expired receiver
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        DispatchingReceiver receiver = tokenExpiredReceiver;
        synchronized (broadcastManager.receivers) {
            // Removes every record this receiver registered and drops each from every action list,
            // deleting an action's list once it is empty.
            ArrayList records = (ArrayList) broadcastManager.receivers.remove(receiver);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    ReceiverRecord record = (ReceiverRecord) records.get(i);
                    // A record marked dead is skipped by any delivery already in progress that
                    // still holds a reference to it.
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList entries = (ArrayList) broadcastManager.actions.get(action);
                        if (entries != null) {
                            // Walks backwards so removing index k does not shift entries not yet
                            // visited.
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                ReceiverRecord entry = (ReceiverRecord) entries.get(k);
                                if (entry.receiver == receiver) {
                                    entry.dead = true;
                                    entries.remove(k);
                                }
                            }
                            if (entries.size() <= 0) {
                                broadcastManager.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Throws if currentRoute was never set; onCreate always sets it before this can run.
        outState.putString("LAST_ROUTE", (String) ((MutableState) getCurrentRoute()).getValue());
    }
}
