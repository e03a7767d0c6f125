/*
 * Handler callback with two roles chosen by kind: kind 0 expires snackbar records for a UiManager,
 * and any other kind enqueues or cancels RequestItems for a RequestHandler.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Message;

import app.helpers.UiManager;

import app.loader.RequestHandler;
import app.loader.RequestItem;

public final class SnackbarMessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public SnackbarMessageHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                if (message.what != 0) {
                    return false;
                }
                UiManager uiManager = (UiManager) this.target;
                SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
                synchronized (uiManager.lock) {
                    // Only a record that is still current or next is removed; a stale message for
                    // a replaced record is ignored but still reported as handled.
                    if (((SnackbarRecord) uiManager.next) == snackbarRecord || ((SnackbarRecord) uiManager.current) == snackbarRecord) {
                        uiManager.removeRecord(snackbarRecord, 2);
                    }
                }
                return true;
            default:
                // What 1 enqueues and returns true; what 2 cancels the item but returns false, as
                // do all other codes.
                int i = message.what;
                if (i != 1) {
                    if (i != 2) {
                        return false;
                    }
                    RequestItem requestItem = (RequestItem) message.obj;
                    ((RequestHandler) this.target).queue.cancel(requestItem);
                    return false;
                }
                ((RequestHandler) this.target).enqueue((RequestItem) message.obj);
                return true;
        }
    }
}
