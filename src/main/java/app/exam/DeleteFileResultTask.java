/*
 * Coroutine body that deletes the File held in a shared Ref.ObjectRef and returns whether the
 * deletion succeeded, boxed as a Boolean. create copies the same holder into a new instance bound
 * to the given completion. invoke builds that copy and runs it at once with Unit as its resumed
 * value.
 */
package app.exam;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteFileResultTask extends SuspendLambda implements Function2 {
    /**
     * The holder is read only when the body runs, so the File in its element at that moment is the
     * one deleted; an element that is not a File fails the cast.
     */
    public final Ref.ObjectRef cacheFile;

    public DeleteFileResultTask(Ref.ObjectRef cacheFileRef, Continuation continuation) {
        super(2, continuation);
        this.cacheFile = cacheFileRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new DeleteFileResultTask(this.cacheFile, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteFileResultTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so nothing is deleted in
        // that case.
        ResultKt.throwOnFailure(obj);
        // File.delete returns false instead of throwing when the file is already gone.
        return Boxing.boxBoolean(((File) this.cacheFile.element).delete());
    }
}
