/*
 * Stores the factory cast to k_2; a factory that is not a k_2 throws ClassCastException.
 */
package app.modifiers;

import a7.a_2;

import b7.k_2;

public final class KeyToken {
    public final k_2 key;

    public KeyToken(a_2 factory) {
        this.key = (k_2) factory;
    }
}
