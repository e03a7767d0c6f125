/*
 * Reports a failed clip save as a toast on the WordDetailFragment, running as a coroutine body
 * that carries the exception that caused the failure. create copies the fragment and the exception
 * onto a new continuation, and invoke runs invokeSuspend without suspending.
 */
package app.dictionary;

import kotlin.ResultKt;

import com.brinetix.easyhefz.dic.WordDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveErrorNotice extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordDetailFragment fragment;
    public final Exception exception;

    public SaveErrorNotice(final WordDetailFragment fragment, final Exception exception, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.exception = exception;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return (Continuation)new SaveErrorNotice(this.fragment, this.exception, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final SaveErrorNotice notice = (SaveErrorNotice)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        notice.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // The exception's message is appended after a fixed prefix. An exception without a message
        // shows the word null in that place.
        this.fragment.showToast("خطا در ذخیره کلیپ: " + this.exception.getMessage());
        return Unit.INSTANCE;
    }
}
