/*
 * Defines a one-method callback that takes any Object and returns nothing.
 */
package app.handlers;

public interface ValueConsumer {
    void accept(Object value);
}
