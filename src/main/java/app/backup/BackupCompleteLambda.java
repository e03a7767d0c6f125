/*
 * Coroutine body run at the end of a successful backup: it hides the fragment's progress indicator
 * through BackupFragment.setProgressVisible(false) and shows a short success toast. create copies
 * the captured fragment into a fresh instance bound to the given continuation, and invoke builds
 * that instance and runs invokeSuspend with Unit at once, so each launch runs on its own object.
 * It is the closing counterpart of ShowLoadingLambda, which passes true.
 */
package app.backup;

import android.widget.Toast;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackupCompleteLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BackupFragment this$0;

    public BackupCompleteLambda(BackupFragment backupFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = backupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BackupCompleteLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BackupCompleteLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        BackupFragment backupFragment = this.this$0;
        BackupFragment.setProgressVisible(backupFragment, false);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(backupFragment.E(), "پشتیبان‌گیری با موفقیت انجام شد", 0).show();
        return Unit.INSTANCE;
    }
}
