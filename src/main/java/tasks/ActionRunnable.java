/*
 * One Runnable class serves several posted actions: kind picks the branch, and target is cast to
 * what that branch needs. A kind without a case does nothing.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;

import com.brinetix.easyhefz.MainActivity;

/** Delayed actions, chosen by kind. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // The splash hands over to the main screen and leaves the back stack.
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                break;
            }
        }
    }
}
