/*
 * Coroutine body that applies one fixed progress step to a BackupCallback: the percent and the
 * message are captured at construction and passed to updateProgress when it runs. One instance per
 * step lets each update be launched on its own. As with ShowProgressLambda, invoke casts its
 * second argument to Continuation. It never shows or hides the dialog, so its effect is only
 * visible once the dialog has been opened.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $msg;
    public final int $progress;
    public final BackupCallback $progressDialog;

    public UpdateProgressLambda(BackupCallback backupCallback, String str, int i, Continuation continuation) {
        super(2, continuation);
        this.$progressDialog = backupCallback;
        this.$msg = str;
        this.$progress = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateProgressLambda(this.$progressDialog, this.$msg, this.$progress, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateProgressLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The argument order differs from the constructor: updateProgress takes the percent first,
        // then the message.
        this.$progressDialog.updateProgress(this.$progress, this.$msg);
        return Unit.INSTANCE;
    }
}
