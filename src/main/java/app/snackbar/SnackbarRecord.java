/*
 * Pairs a snackbar callback, held weakly so the record does not keep it alive, with its timeout.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference ref;

    public SnackbarRecord(int timeout, SnackbarCallback onChanged) {
        this.ref = new WeakReference(onChanged);
        this.timeout = timeout;
    }
    public int timeout;
    public boolean paused;
}
