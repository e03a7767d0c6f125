// Decompiled library code that the first commit merged into ReducerFunction (kotlin's CoroutineContext.plus fold); the build takes the real library, ReducerFunction calls its public API.
package anki;

import context.CombinedContextNode;
import context.ContextElement;
import context.EmptyContext;
import context.ExecutionContext;
import context.Interceptor;
import context.InterceptorKey;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class ReducerFunction implements Function2 {
    /**
     * Chooses the operation; only 2 is handled.
     */
    public int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                // Adds an element to a context, keeping the interceptor outermost
                ExecutionContext acc = (ExecutionContext) obj;
                ContextElement element2 = (ContextElement) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // Removing the element's key first stops a context holding the same key twice.
                ExecutionContext removed = acc.minusKey(element2.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                // When nothing else remains, the element alone is the context.
                if (removed != empty) {
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    // When element2 is itself an interceptor, minusKey has already removed the
                    // previous one, so get returns null and the new interceptor takes the plain
                    // pairing below.
                    Interceptor interceptor = (Interceptor) removed.get(interceptorKey);
                    // With no interceptor left, the element and what remains are paired in one
                    // node.
                    if (interceptor == null) {
                        return new CombinedContextNode(element2, removed);
                    }
                    ExecutionContext rest = removed.minusKey(interceptorKey);
                    // The interceptor is kept outermost so lookups for it are found without
                    // walking the whole chain.
                    return rest == empty ? new CombinedContextNode(interceptor, element2) : new CombinedContextNode(interceptor, new CombinedContextNode(element2, rest));
                }
                // Reached when acc was empty or held only the element's key; for example, adding N
                // to a context holding only an older N returns N.
                return element2;
        }
        // Any other kind throws IllegalStateException.
        throw new IllegalStateException();
    }
}
