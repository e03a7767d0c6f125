/*
 * Rebinds the pronunciation section of a WordDetailFragment from a coroutine, but only when the
 * view model already holds an entry. create makes one copy per continuation, and invoke runs the
 * body through to its end without suspending.
 */
package app.dictionary;

import kotlin.ResultKt;

import com.brinetix.easyhefz.dic.WordDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReloadWhenReadyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordDetailFragment fragment;

    public ReloadWhenReadyTask(final WordDetailFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return (Continuation)new ReloadWhenReadyTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ReloadWhenReadyTask task = (ReloadWhenReadyTask)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // When there is no value yet, the call is skipped. WordDetailObserver also calls
        // bindPronunciation after an entry arrives if usedFallback is set, so either path can do
        // the binding.
        if (this.fragment.getViewModel().currentData.getValue() != null) {
            this.fragment.bindPronunciation();
        }
        return Unit.INSTANCE;
    }
}
