/*
 * Declares one method that maps a KeyToken to an Object.
 */
package app.modifiers;

public interface KeyLookup {
    Object lookup(KeyToken keyToken);
}
