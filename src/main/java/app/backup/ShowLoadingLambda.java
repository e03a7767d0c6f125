/*
 * Coroutine body that turns the fragment's progress indicator on through
 * BackupFragment.setProgressVisible(true) and returns Unit. It pairs with BackupCompleteLambda,
 * which turns the same indicator off once a backup completes. create makes a fresh instance
 * holding the same fragment for each continuation, and invoke builds one and runs it at once.
 */
package app.backup;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadingLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BackupFragment this$0;

    public ShowLoadingLambda(BackupFragment backupFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = backupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ShowLoadingLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowLoadingLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        BackupFragment.setProgressVisible(this.this$0, true);
        return Unit.INSTANCE;
    }
}
