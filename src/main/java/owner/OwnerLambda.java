/*
 * Supplies, lazily, the owner that a view model delegate asks for, each time invoke runs.
 */
package owner;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producers of a fragment's view model delegate: kind 17 hands back the captured fragment,
 * kind 18 asks the captured producer and hands its result on as the ViewModelStoreOwner.
 */
public final class OwnerLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object captured;

    public OwnerLambda(int kind, Object captured) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Kind 18 calls the wrapped producer on every invoke and casts its result, so a result
        // that isn't a ViewModelStoreOwner throws ClassCastException. Every other kind returns
        // captured as it is.
        if (this.kind == 18) {
            return (ViewModelStoreOwner) ((Function0) this.captured).invoke();
        }
        return this.captured;
    }
}
