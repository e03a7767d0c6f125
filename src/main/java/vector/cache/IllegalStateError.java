/*
 * Runtime exception tagged with an int kind. Kind 10 skips stack capture, so throwing it costs no
 * stack walk. The Throwable and boolean constructors fix kind at 9 and 3.
 */
package vector.cache;

public final class IllegalStateError extends RuntimeException {
    public final int kind;

    // kind is assigned ahead of the super call so fillInStackTrace already sees it
    public IllegalStateError(int i) {
        kind = i;
        super();
    }

    private final synchronized Throwable self() {
        return this;
    }

    @Override
    public Throwable fillInStackTrace() {
        // For kind 10 the exception returns without calling the superclass, so it keeps no stack
        // trace.
        switch (kind) {
            case 10:
                self();
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    public IllegalStateError(String s, int i) {
        kind = i;
        super(s);
    }

    public IllegalStateError(String s, int i, Throwable cause) {
        kind = i;
        super(s, cause);
    }

    public IllegalStateError(Throwable cause) {
        kind = 9;
        super(cause);
    }

    public IllegalStateError(boolean z) {
        kind = 3;
        super();
    }
}
