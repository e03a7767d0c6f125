package app.aigeneration.callbacks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;

import audio.CapabilityReader;
import audio.EventSourceHelper;
import mediautil.NetworkTypeObserver;
import androidx.navigation.NavController;
import runtime.Intrinsics;
import share.ShareHelper;
import share.ShareTask;
import trackers.BroadcastConstraintTracker;
import viewrender.ViewRenderer;

/**
 * Broadcast receiver whose handling is chosen by {@code kind}.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final Object target;

    public final int kind;

    /**
     * Cases 0 and 2 do not act on the receiving thread. Case 0 moves to the UI thread and case 2
     * to the observer's executor.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // Only the recording control action passes. If the fragment has no host activity,
                // the broadcast is dropped.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.example.easyhefz.ACTION_RECORDING_CONTROL")) {
                    CreatedBySpeach createdBySpeach = (CreatedBySpeach) target;
                    Activity activity = createdBySpeach.getHostActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new AnimationEndTask(0, intent, createdBySpeach));
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((BroadcastConstraintTracker) target).onBroadcastReceive(intent);
                return;
            case 2:
                ((NetworkTypeObserver) target).executor.execute(new AnimationEndTask(8, this, context));
                return;
            case 3:
                // The sticky broadcast delivered on registration is skipped, so only later
                // capability changes are reported.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                EventSourceHelper eventSourceHelper = (EventSourceHelper) target;
                eventSourceHelper.onCapabilitiesChanged(CapabilityReader.fromIntent(context, intent, eventSourceHelper.audioAttributes, eventSourceHelper.routedDevice));
                return;
            case 4:
                ((ViewRenderer) target).onBroadcast();
                return;
            case 5:
                ShareHelper shareHelper = (ShareHelper) target;
                shareHelper.getClass();
                ShareHelper.executor.execute(new ShareTask(shareHelper, 2));
                return;
            default:
                // The stored token is removed with apply(), which writes asynchronously. If there
                // is no navigation controller, the token is still removed but no navigation
                // happens.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "ACTION_TOKEN_EXPIRED")) {
                    MainActivity mainActivity = (MainActivity) target;
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("auth_prefs", 0);
                    sharedPreferences.edit().remove("jwt_token").apply();
                    NavController navigationController = (NavController) mainActivity.navController.getValue();
                    if (navigationController != null) {
                        navigationController.navigate(2131362400, null, null);
                    }
                }
                return;
        }
    }

    /**
     * kind picks the onReceive branch, and target must be of the type that branch casts to.
     */
    public ActionReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
