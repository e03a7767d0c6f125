/*
 * Relays two kinds of broadcast to the object stored as target, with the branch chosen by kind.
 * Kind 0 matches the recording-control action and posts an AnimationEndTask of kind 0, which
 * carries the intent and the fragment, to the activity's UI thread. Any other kind matches the
 * token-expired action, removes the stored token from preferences and navigates the main
 * activity's controller to a fixed destination id. The target must be a CreatedBySpeach for kind 0
 * and a MainActivity otherwise, because onReceive casts it without a check.
 */
package app.aigeneration.callbacks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;

import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Broadcast receiver whose handling is chosen by {@code kind}.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final Object target;

    public final int kind;

    /**
     * Case 0 does not act on the receiving thread: it moves to the UI thread.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.sampledev.easyhefz.ACTION_RECORDING_CONTROL")) {
                    CreatedBySpeach createdBySpeach = (CreatedBySpeach) target;
                    // When the fragment is not attached, getActivity returns null and the
                    // broadcast is dropped.
                    Activity activity = createdBySpeach.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new AnimationEndTask(0, intent, createdBySpeach));
                    }
                }
                return;
            default:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "ACTION_TOKEN_EXPIRED")) {
                    MainActivity mainActivity = (MainActivity) target;
                    // Mode 0 is Context.MODE_PRIVATE, and apply writes the removal asynchronously.
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("auth_prefs", 0);
                    sharedPreferences.edit().remove("jwt_token").apply();
                    NavController navigationController = (NavController) mainActivity.navController.getValue();
                    // If the controller's value is still null, only the token is removed and no
                    // navigation happens.
                    if (navigationController != null) {
                        navigationController.navigate(2131362400, null, null);
                    }
                }
                return;
        }
    }

    public ActionReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
