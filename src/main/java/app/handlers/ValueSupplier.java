/*
 * Defines a no-argument, one-method contract that returns an Object.
 */
package app.handlers;

public interface ValueSupplier {
    Object get();
}
