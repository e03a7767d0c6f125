/*
 * Maintains a local broadcast registry as two maps guarded by the receivers map's lock: one from
 * each receiver to its records, and one from each action to the records listening for it. Register
 * fills both maps and unregister empties both. setInitialDelay stores a work request's delay and
 * rejects one that would overflow when added to the current time. detachNow, addNow and
 * addFirstNow run fragment transactions at once on the nav host container.
 * addOnDestinationChangedListener adds a listener and replays the current destination to it. No
 * method keeps state of its own; each works on the objects passed in.
 */
package com.brinetix.easyhefz;

// Decompiled library code inlined into MainActivity (LocalBroadcastManager register/unregister,
// WorkRequest.Builder.setInitialDelay, FragmentTransaction.commitNow, NavController
// addOnDestinationChangedListener, ViewTreeViewModelStoreOwner.get), in its first-commit text. It
// stands twice: the real libraries carry it, and MainActivity.java calls those public methods
// instead. Kept out of the build (build/excluded-sources.txt).

import callbacks.DispatchingReceiver;
import work.WorkRequestBuilder;
import model.WorkSpec;
import collections.ArrayDeque;
import broadcast.LocalBroadcastManager;
import broadcast.ReceiverRecord;
import android.content.IntentFilter;
import android.view.View;
import androidx.lifecycle.W_2;
import androidx.lifecycle.h0_2;
import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavDestination;
import sequences.SequenceOps;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import app.ui4.DestinationTitleListener;
import fragments.Fragment;
import fragments.FragmentManager;
import fragments.FragmentTransactionBuilder;
import jvm.Intrinsics;

abstract class MainActivity {

    // LocalBroadcastManager.registerReceiver(receiver, filter), as inlined into onCreate.
    static void registerReceiver(LocalBroadcastManager broadcastManager, DispatchingReceiver receiver, IntentFilter filter) {
        // The receivers map and the per-action lists are updated under one lock, so a broadcast
        // sent meanwhile never sees a record in one map and not the other.
        synchronized (broadcastManager.receivers) {
            // One record is made per registration and placed in both maps, so marking it dead in
            // either place is seen through the other.
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            // A receiver can hold several records; a second registration of the same receiver adds
            // one more record instead of replacing the first.
            ArrayList records = (ArrayList) broadcastManager.receivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.receivers.put(receiver, records);
            }
            records.add(record);
            // A filter with actions A and B puts this same record in actions[A] and actions[B]. A
            // filter with no actions leaves it only in the receivers map.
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
    }

    // WorkRequest.Builder.setInitialDelay(delay, MILLISECONDS), as inlined into onCreate.
    static void setInitialDelay(WorkRequestBuilder dailyReminderBuilder, long delay) {
        Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "timeUnit");
        ((WorkSpec) dailyReminderBuilder.workSpec).initialDelay = TimeUnit.MILLISECONDS.toMillis(delay);
        // Guards against initialDelay plus the current time overflowing a long when the run time
        // is computed.
        long maxInitDelay = Long.MAX_VALUE - System.currentTimeMillis();
        // toMillis on MILLISECONDS returns its argument unchanged, so this is exactly the delay
        // passed in.
        long initDelay = ((WorkSpec) dailyReminderBuilder.workSpec).initialDelay;
        // With the clock at 1,700,000,000,000 ms, the limit is Long.MAX_VALUE minus that. Any
        // delay at or above the limit throws, while zero or a negative delay passes.
        if (maxInitDelay <= initDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
    }

    // ViewTreeViewModelStoreOwner.get(view) == null, as inlined into onCreate.
    void setViewModelStoreOwner(View decorView1) {
        // W_2.l is called with the decor view and this only when the sequence built from
        // decorView1 yields no non-null element; otherwise the view is left as it is.
        if ((SequenceOps.firstOrNull(SequenceOps.mapNotNull(SequenceOps.generateSequence(decorView1, h0_2.p), h0_2.q)) == null)) {
            W_2.l(decorView1, this);
        }
    }

    // FragmentTransaction.detach(...).commitNow(), as inlined into setupNavigation (host rebuilt).
    static void detachNow(Fragment existingNavHost, MainActivity mainActivity) {
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            // getClass() on a null manager throws NullPointerException here, before any
            // transaction is built.
            fragmentManager.getClass();
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
            transaction.detach(existingNavHost);
            // A transaction run at once cannot join the back stack, so one already marked for it
            // is refused. Clearing allowAddToBackStack then bars this one from it.
            if (transaction.addToBackStack) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction.allowAddToBackStack = false;
            // Runs the detach now rather than queueing it, so the old host is gone before the new
            // one is added to the same container.
            transaction.manager.executeSingleAction(transaction, true);
    }

    // FragmentTransaction.add(...).setPrimaryNavigationFragment(...).commitNow(), as inlined into
    // setupNavigation (host rebuilt).
    static void addNow(Fragment newNavHostFragment, MainActivity mainActivity) {
            FragmentManager fragmentManager2 = mainActivity.getSupportFragmentManager();
            fragmentManager2.getClass();
            FragmentTransactionBuilder transaction2 = new FragmentTransactionBuilder(fragmentManager2);
            // The new host goes into nav_host_container, the same container the old host was
            // detached from, with no tag.
            transaction2.add(R.id.nav_host_container, newNavHostFragment, null, 1);
            // Making it the primary navigation fragment lets the fragment manager route back-stack
            // pops to it first.
            transaction2.setPrimaryNavigationFragment(newNavHostFragment);
            if (transaction2.addToBackStack) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction2.allowAddToBackStack = false;
            transaction2.manager.executeSingleAction(transaction2, true);
    }

    // The same, as inlined into setupNavigation (first creation).
    static void addFirstNow(Fragment newNavHostFragment, MainActivity mainActivity) {
            // These steps are the same as addNow's, step for step, so a change to one belongs in
            // the other too.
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
    }

    // NavController.addOnDestinationChangedListener(listener), as inlined into setupNavigation.
    static void addOnDestinationChangedListener(NavController newNavController, DestinationTitleListener listener) {
        // The listener joins the list before the replay, so it also receives every later
        // destination change.
        newNavController.onDestinationChangedListeners.add(listener);
        ArrayDeque deque = newNavController.backQueue;
        // The listener is added after navigation has happened, so the current destination's title
        // is applied once by hand; an empty back stack skips this.
        if (!deque.isEmpty()) {
            // The last back stack entry is the current destination: with home then library on the
            // stack, the listener gets library.
            NavBackStackEntry entry = (NavBackStackEntry) deque.last();
            NavDestination destination = entry.destination;
            entry.updateState();
            listener.updateTitle(newNavController, destination);
        }
    }

    // LocalBroadcastManager.unregisterReceiver(receiver), as inlined into onDestroy.
    static void unregisterReceiver(LocalBroadcastManager broadcastManager, DispatchingReceiver receiver) {
        synchronized (broadcastManager.receivers) {
            // Removes every record this receiver registered and drops each from every action list,
            // deleting an action's list once it is empty.
            ArrayList records = (ArrayList) broadcastManager.receivers.remove(receiver);
            // A receiver that was never registered, or was already removed, has no records, and
            // nothing changes.
            if (records != null) {
                // Records are walked from last to first, and each is marked dead even if no action
                // list still holds it.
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
                                // Entries are matched by receiver, not by record, so the first
                                // record's pass clears every registration of this receiver under
                                // that action. If the receiver is registered twice for A, both
                                // entries go at once, and the second pass finds no list for A.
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
}
