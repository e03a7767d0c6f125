/*
 * Adapts one of several callback types to an androidx Observer by storing the callback together
 * with an integer kind that decides which type it is cast to. onChanged forwards each value to
 * that callback, getFunction hands back the same callback, and equals and hashCode both defer to
 * it. As a result, two wrappers around the same callback count as equal. The kind is fixed at
 * construction and must match the delegate's real type, or the casts throw ClassCastException.
 */
package anki;

import androidx.lifecycle.Observer;

import bridge.FunctionSource;
import bridge.ReferencedFunction;
import cards.FlashcardCallback;
import core.BaseFunction;
import app.exam.FlashcardLoader;
import functions.OneArgFunction;
import queue.QueueCallback;

// Observer that forwards each value to the wrapped function.
public final class CallbackWrapper implements Observer, FunctionSource {
    /**
     * Selects the cast used by every method: 0, 1, 2 and 3 each name one type, and any other value
     * falls through to the default type.
     */
    public final int kind;
    public final BaseFunction delegate;

    /**
     * Always sets kind 2, so the given function is treated as a ReferencedFunction; the cast here
     * fails at once if it is not one.
     */
    public CallbackWrapper(OneArgFunction function1) {
        this.kind = 2;
        this.delegate = (ReferencedFunction) function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value goes to the callback unchanged; no filtering or null check happens here.
        switch (this.kind) {
            case 0:
                ((ObserverCallback) this.delegate).invoke(obj);
                break;
            case 1:
                ((FlashcardLoader) this.delegate).invoke(obj);
                break;
            case 2:
                ((OneArgFunction) (ReferencedFunction) this.delegate).invoke(obj);
                break;
            case 3:
                ((FlashcardCallback) this.delegate).invoke(obj);
                break;
            default:
                ((QueueCallback) this.delegate).invoke(obj);
                break;
        }
    }

    @Override
    public final OneArgFunction getFunction() {
        switch (this.kind) {
            case 0:
                return (ObserverCallback) this.delegate;
            case 1:
                return (FlashcardLoader) this.delegate;
            case 2:
                return (OneArgFunction) (ReferencedFunction) this.delegate;
            case 3:
                return (FlashcardCallback) this.delegate;
            default:
                return (QueueCallback) this.delegate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        // Another object is equal only if it is both an Observer and a FunctionSource and its
        // getFunction result equals this delegate. The other object's kind is not compared, so
        // wrappers with different kinds but the same delegate are equal.
        switch (this.kind) {
            case 0:
                if (obj instanceof Observer && (obj instanceof FunctionSource)) {
                    return ((ObserverCallback) this.delegate).equals(((FunctionSource) obj).getFunction());
                }
                return false;
            case 1:
                if (obj instanceof Observer && (obj instanceof FunctionSource)) {
                    return ((FlashcardLoader) this.delegate).equals(((FunctionSource) obj).getFunction());
                }
                return false;
            case 2:
                if (obj instanceof Observer && (obj instanceof FunctionSource)) {
                    equals = ((ReferencedFunction) this.delegate).equals(((FunctionSource) obj).getFunction());
                } else {
                    equals = false;
                }
                return equals;
            case 3:
                if (obj instanceof Observer && (obj instanceof FunctionSource)) {
                    return ((FlashcardCallback) this.delegate).equals(((FunctionSource) obj).getFunction());
                }
                return false;
            default:
                if (obj instanceof Observer && (obj instanceof FunctionSource)) {
                    return ((QueueCallback) this.delegate).equals(((FunctionSource) obj).getFunction());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Returns the delegate's hash, which keeps it consistent with equals, since equals also
        // compares only delegates.
        switch (this.kind) {
            case 0:
                return ((ObserverCallback) this.delegate).hashCode();
            case 1:
                return ((FlashcardLoader) this.delegate).hashCode();
            case 2:
                return ((ReferencedFunction) this.delegate).hashCode();
            case 3:
                return ((FlashcardCallback) this.delegate).hashCode();
            default:
                return ((QueueCallback) this.delegate).hashCode();
        }
    }

    /**
     * Accepts any kind without checking it against the function's type; a mismatch surfaces as a
     * ClassCastException on first use.
     */
    public CallbackWrapper(OneArgFunction function1, int kind) {
        this.kind = kind;
        this.delegate = function1;
    }
}
