/*
 * Coroutine body run when a restore succeeds: it closes the captured BackupCallback dialog if it
 * is open, toasts the success message, and returns the boolean from F3.v_2.w(fragment).k(), boxed,
 * as its result. create passes the dialog and the fragment unchanged to a fresh instance for the
 * new continuation, and invoke runs that instance straight away.
 */
package app.backup;

import android.widget.Toast;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackupSuccessLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BackupCallback $progressDialog;
    public final BackupFragment this$0;

    public BackupSuccessLambda(BackupCallback backupCallback, BackupFragment backupFragment, Continuation continuation) {
        super(2, continuation);
        this.$progressDialog = backupCallback;
        this.this$0 = backupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BackupSuccessLambda(this.$progressDialog, this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BackupSuccessLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        BackupCallback backupCallback = this.$progressDialog;
        // Dismissing only when showing leaves an already closed dialog alone.
        if (backupCallback.dialog.isShowing()) {
            backupCallback.dialog.dismiss();
        }
        Toast.makeText(this.this$0.E(), "بازیابی با موفقیت انجام شد", 0).show();
        // The result is a Boolean rather than Unit, so whoever awaits this coroutine receives that
        // value.
        return Boxing.boxBoolean(F3.v_2.w(this.this$0).k());
    }
}
