/*
 * Coroutine body that deletes the File stored in a shared Ref.ObjectRef, discards the outcome and
 * completes with Unit. The exam playback completion listener launches it on the IO dispatcher,
 * which keeps the disk work off the calling thread. create binds the same holder to a new
 * continuation, and invoke runs that new copy directly.
 */
package app.exam;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef cacheFile;

    public DeleteFileTask(Ref.ObjectRef cacheFileRef, Continuation continuation) {
        super(2, continuation);
        this.cacheFile = cacheFileRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DeleteFileTask(this.cacheFile, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DeleteFileTask task = (DeleteFileTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's result is ignored and invoke always reports Unit, so callers cannot learn
        // whether the deletion succeeded.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((File) this.cacheFile.element).delete();
        return Unit.INSTANCE;
    }
}
