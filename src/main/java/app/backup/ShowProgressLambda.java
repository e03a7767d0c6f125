/*
 * Coroutine body that opens a BackupCallback's progress dialog if it is not already open and
 * resets it to 0% with the database-preparing message, the same steps as BackupCallback.onStart.
 * Its Function2 uses Object parameters, so invoke casts the second argument to Continuation, and
 * any other type throws ClassCastException. Each run uses a fresh instance, made by create with
 * the same captured callback.
 */
package app.backup;

import android.app.Dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupCallback $progressDialog;

    public ShowProgressLambda(BackupCallback backupCallback, Continuation continuation) {
        super(2, continuation);
        this.$progressDialog = backupCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressLambda(this.$progressDialog, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowProgressLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BackupCallback backupCallback = this.$progressDialog;
        Dialog dialog = backupCallback.dialog;
        // When the dialog is already open, a run only resets the progress and message.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        backupCallback.updateProgress(0, "آماده‌سازی پایگاه داده...");
        return Unit.INSTANCE;
    }
}
