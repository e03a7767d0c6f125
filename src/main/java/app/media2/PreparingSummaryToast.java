/*
 * Coroutine body that shows a long toast saying a summary is being prepared. The
 * SummaryPlaybackService itself serves as the toast's context, and create copies only the service
 * reference into each new instance.
 */
package app.media2;

import android.widget.Toast;

import com.brinetix.easyhefz.utils.SummaryPlaybackService;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PreparingSummaryToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SummaryPlaybackService this$0;

    public PreparingSummaryToast(SummaryPlaybackService summaryPlaybackService, Continuation continuation) {
        super(2, continuation);
        this.this$0 = summaryPlaybackService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreparingSummaryToast(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreparingSummaryToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(obj);
        // Toast needs a thread with a Looper, so this body has to be launched on a main-thread
        // dispatcher. Duration 1 is LENGTH_LONG.
        Toast.makeText(this.this$0, "در حال آماده\u200cسازی خلاصه...", 1).show();
        return unit;
    }
}
