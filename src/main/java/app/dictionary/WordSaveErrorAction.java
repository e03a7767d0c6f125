/*
 * A coroutine body that shows a toast on the WordDetailFragment after a phrase fails to save,
 * built from a fixed prefix and the captured exception's message. create copies the fragment and
 * exception into a new instance, and invoke runs it at once with Unit.
 */
package app.dictionary;

import kotlin.ResultKt;

import com.brinetix.easyhefz.dic.WordDetailFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class WordSaveErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordDetailFragment this$0;
    public final Exception $e;

    public WordSaveErrorAction(WordDetailFragment fragment, Exception exc, Continuation continuation) {
        // Arity 2 matches a coroutine body that takes a scope and a continuation.
        super(2, continuation);
        this.this$0 = fragment;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WordSaveErrorAction(this.this$0, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WordSaveErrorAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // An exception with no message makes the toast end in "null".
        this.this$0.showToast("خطا در ذخیره عبارت: " + this.$e.getMessage());
        return Unit.INSTANCE;
    }
}
