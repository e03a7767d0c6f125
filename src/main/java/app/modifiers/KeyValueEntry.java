/*
 * Extends j_2 with a KeyToken getter and the value paired with it.
 */
package app.modifiers;

import e0.j_2;

public interface KeyValueEntry extends j_2 {
    KeyToken getKey();

    Object getValue();
}
