/*
 * Disposing removes the pending w0_2 task from the MainThreadHandler's handler, so a posted task
 * is cancelled if it has not yet run.
 */
package app.handler;

import l7.J_2;
import l7.w0_2;

public final class HandlerRemover implements J_2 {
    public final MainThreadHandler host;
    public final w0_2 task;

    public HandlerRemover(MainThreadHandler mainThreadHandler, w0_2 task) {
        this.host = mainThreadHandler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.task);
    }
}
