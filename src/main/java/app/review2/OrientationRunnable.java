/*
 * Sets the host activity's orientation from two counts, then posts a follow-up ActionRunnable on
 * the main thread 500 ms later.
 */
package app.review2;

import app.host.HostActivity;

import app.context.ContextHolder;

import android.os.Handler;
import android.os.Looper;

import app.dialogs.ActionRunnable;

public final class OrientationRunnable implements Runnable {
    public final int limit;
    public final int value;
    public final ContextHolder activityHolder;

    public OrientationRunnable(int i, int i2, ContextHolder contextHolder) {
        this.limit = i;
        this.value = i2;
        this.activityHolder = contextHolder;
    }

    @Override
    public final void run() {
        int i = this.limit;
        ContextHolder contextHolder = this.activityHolder;
        // Portrait (1) when both counts are positive and value does not exceed limit, otherwise
        // landscape (0). For example, limit 10 with value 5 gives portrait, value 12 gives
        // landscape, and a zero limit always gives landscape.
        if (i > 0 && this.value > 0) {
            int i2 = 0;
            HostActivity hostActivity = (HostActivity) contextHolder.activity;
            if (this.value <= i) {
                i2 = 1;
            }
            hostActivity.setRequestedOrientation(i2);
        } else {
            ((HostActivity) contextHolder.activity).setRequestedOrientation(0);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(7, contextHolder), 500L);
    }
}
