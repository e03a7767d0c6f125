/*
 * Coroutine step that ends a load by clearing the shared loading flag in OfflineDictionaryHolder
 * and leaves the cached map as it is.
 */
package app.dictionary;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearLoadingFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public ClearLoadingFlagAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored: each invocation gets a fresh instance bound to the given continuation,
        // always built with arity 2.
        return new ClearLoadingFlagAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearLoadingFlagAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the flag is cleared only on a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        LinkedHashMap cache = OfflineDictionaryHolder.offlineCache;
        OfflineDictionaryHolder.isLoading = false;
        return Unit.INSTANCE;
    }
}
