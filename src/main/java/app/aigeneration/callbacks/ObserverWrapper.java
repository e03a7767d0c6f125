/*
 * Lets a plain Function1 act as an Observer: onChanged hands every new value to the wrapped
 * function, and getFunctionDelegate exposes that function so equality can be checked across
 * wrappers. kind is stored and switched on in every method, yet each branch does the same thing,
 * so behaviour does not depend on its value.
 */
package app.aigeneration.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/** Adapts a Function1 to an Observer; equality and hash follow the wrapped function. */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * The wrapped function; it supplies the onChanged behaviour, the equality and the hash, so two
     * wrappers around one function are interchangeable.
     */
    public final Function1 function;
    /**
     * Stored per instance but never changes a result; any int, including values outside 0 to 13,
     * takes the same path.
     */
    public final int kind;
    public ObserverWrapper(Function1 appHost, int kind) {
        this.kind = kind;
        this.function = appHost;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
            case 10:
            case 11:
            case 13:
                // Null, or any object that is not both an Observer and a FunctionAdapter, is
                // unequal; otherwise the wrapped functions are compared, so two wrappers with
                // different kinds but the same function are equal.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                break;
            default:
                break;
        }
        // Every kind returns the same function, which is what equals on another wrapper compares
        // against.
        return this.function;
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                break;
            default:
                break;
        }
        // The hash follows the function, so equal wrappers, which compare only their functions,
        // share a hash code.
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The observed value is passed unchanged, and whatever the function returns is
                // discarded.
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
