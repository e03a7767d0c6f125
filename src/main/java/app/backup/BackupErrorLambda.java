/*
 * Coroutine body that reports a failed save: it closes the captured BackupCallback's dialog if it
 * is open and toasts the error message. The dialog, the fragment and the exception are captured at
 * construction and copied unchanged by create, so running it again reports the same failure. It
 * does what BackupCallback.onError(Exception) does, except that the toast takes its context from
 * the fragment rather than from the dialog.
 */
package app.backup;

import android.widget.Toast;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackupErrorLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Exception $e;
    public final BackupCallback $progressDialog;
    public final BackupFragment this$0;

    public BackupErrorLambda(BackupCallback backupCallback, BackupFragment backupFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$progressDialog = backupCallback;
        this.this$0 = backupFragment;
        this.$e = exc;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BackupErrorLambda(this.$progressDialog, this.this$0, this.$e, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BackupErrorLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        BackupCallback backupCallback = this.$progressDialog;
        // Dismissing only when showing leaves a dialog that was never shown, or is already closed,
        // untouched.
        if (backupCallback.dialog.isShowing()) {
            backupCallback.dialog.dismiss();
        }
        // A null getMessage() makes the text end in null.
        Toast.makeText(this.this$0.E(), "خطا در ذخیره اطلاعات: " + this.$e.getMessage(), 0).show();
        return Unit.INSTANCE;
    }
}
