/*
 * Coroutine body that deletes a File captured directly at construction and returns a boxed Boolean
 * that tells whether it was removed. Unlike the holder-based tasks, its target cannot change after
 * construction. create copies the same File into an instance tied to the new completion, and
 * invoke runs it immediately.
 */
package app.exam;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteFileWithResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public DeleteFileWithResult(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DeleteFileWithResult(this.file, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteFileWithResult) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so the file is left alone in that case.
        ResultKt.throwOnFailure(result);
        return Boxing.boxBoolean(this.file.delete());
    }
}
