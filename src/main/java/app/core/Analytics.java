/*
 * Holds one int, kind, fixed by the constructor and never changed.
 */
package app.core;

/**
 * Holder kept by the review view model; nothing reads it yet.
 */
public final class Analytics {
    public final int kind;

    public Analytics(int kind) {
        this.kind = kind;
    }
}
