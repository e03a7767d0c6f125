/*
 * Shows the WordDetailFragment a fixed message when the pronunciation cannot be fetched for lack
 * of network, packaged as a coroutine body. create clones it onto a new continuation, and invoke
 * runs invokeSuspend at once. Nothing suspends, so the message is shown in a single pass.
 */
package app.dictionary;

import kotlin.ResultKt;

import com.brinetix.easyhefz.dic.WordDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NoInternetNotice extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordDetailFragment fragment;

    public NoInternetNotice(final WordDetailFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return (Continuation)new NoInternetNotice(this.fragment, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final NoInternetNotice notice = (NoInternetNotice)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        notice.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // If a failed result is passed in, it is rethrown here and no message is shown.
        ResultKt.throwOnFailure(o);
        this.fragment.showMessage("عدم دسترسی به اینترنت برای واکشی تلفظ");
        return Unit.INSTANCE;
    }
}
