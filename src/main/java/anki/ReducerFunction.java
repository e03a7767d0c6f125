package anki;

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;

import compose.ChangedFlags;
import compose.ComposerState;
import context.CombinedContextNode;
import context.ContextElement;
import context.EmptyContext;
import context.ExecutionContext;
import context.Interceptor;
import context.InterceptorKey;
import helpers.ContentRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument callback chosen by kind; the marker byte in the first constructor is not used.
 */
public final class ReducerFunction implements Function2 {
    public final int kind;

    public ReducerFunction(byte marker, int kind) {
        this.kind = kind;
    }

    // Always selects the last case
    public ReducerFunction(int ignored) {
        this.kind = 3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ChapterWithCount chapterWithCount = (ChapterWithCount) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(chapterWithCount, "chapter");
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                ContextElement element = (ContextElement) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Kind 1 folds elements into a list; example: "" then A then B gives "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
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
                    Interceptor interceptor = (Interceptor) removed.get(interceptorKey);
                    if (interceptor == null) {
                        return new CombinedContextNode(element2, removed);
                    }
                    ExecutionContext rest = removed.minusKey(interceptorKey);
                    // The interceptor is kept outermost so lookups for it are found without
                    // walking the whole chain.
                    return rest == empty ? new CombinedContextNode(interceptor, element2) : new CombinedContextNode(interceptor, new CombinedContextNode(element2, rest));
                }
                return element2;
            default:
                ComposerState composer = (ComposerState) obj;
                ((Integer) obj2).getClass();
                // Kind 3 ignores the changed-flags argument and always renders with the fixed
                // value 7.
                ContentRenderer.render(ChangedFlags.update(7), composer);
                return Unit.INSTANCE;
        }
    }
}
