/*
 * Coroutine step that reports a failed save by showing a toast on the captured WordDetailFragment,
 * with the exception's message appended to a fixed prefix.
 */
package app.dictionary;

import kotlin.ResultKt;

import com.brinetix.easyhefz.dic.WordDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowSaveErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordDetailFragment fragment;
    public final Exception exception;

    public ShowSaveErrorAction(WordDetailFragment wordDetailFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.fragment = wordDetailFragment;
        this.exception = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same fragment and exception are carried into each fresh instance; obj is not used.
        return new ShowSaveErrorAction(this.fragment, this.exception, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSaveErrorAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getMessage() can be null, in which case string concatenation appends the text null after
        // the prefix.
        this.fragment.showToast(
                "\u062e\u0637\u0627 \u062f\u0631 \u0630\u062e\u06cc\u0631\u0647 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a: " + this.exception.getMessage());
        return Unit.INSTANCE;
    }
}
