/*
 * Coroutine body that reports a failed file copy to the user. CopyUriToFileTask launches it on the
 * main dispatcher with the exception it caught, and it shows a toast made of a fixed prefix and
 * that exception's message.
 */
package app.media2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CopyErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception $e;
    public final MediaManager this$0;

    public CopyErrorNotifier(MediaManager mediaManager, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaManager;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call binds the same manager and exception to a fresh instance, so every launch runs
        // with its own continuation.
        return new CopyErrorNotifier(this.this$0, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyErrorNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(obj);
        // If the exception has no message, string concatenation appends the text null.
        this.this$0.showToast("خطا در کپی فایل: " + this.$e.getMessage());
        return unit;
    }
}
