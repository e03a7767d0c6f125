// Decompiled library code that the first commit merged into ActionReceiver (WorkManager's BroadcastReceiverConstraintTracker, media3's NetworkTypeObserver and AudioCapabilitiesReceiver receivers); the build takes the real library, ActionReceiver calls its public API.
package app.aigeneration.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import audio.CapabilityReader;
import audio.EventSourceHelper;
import mediautil.NetworkTypeObserver;
import runtime.Intrinsics;
import trackers.BroadcastConstraintTracker;

public final class ActionReceiver extends BroadcastReceiver {
    public final Object target;

    public final int kind;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Kinds other than 1 to 3 ignore the broadcast; a target of the wrong type for its kind
        // throws ClassCastException.
        switch (kind) {
            case 1:
                // Only kind 1 checks its arguments, so a null context or intent fails here before
                // the tracker sees it.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((BroadcastConstraintTracker) target).onBroadcastReceive(intent);
                return;
            // Kind 2 does no work on the receiving thread; it posts a task built from this
            // receiver and the context to the observer's executor.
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
                // Capabilities are read with the helper's audio attributes and routed device as
                // they stand when the broadcast arrives.
                eventSourceHelper.onCapabilitiesChanged(CapabilityReader.fromIntent(context, intent, eventSourceHelper.audioAttributes, eventSourceHelper.routedDevice));
                return;
        }
    }
}
