/*
 * Extends j_2 with register, which takes a KeyLookup; collectMatchingNodes tests c_2.z against
 * this type.
 */
package app.modifiers;

import e0.j_2;

public interface Registrable extends j_2 {
    void register(KeyLookup keyLookup);
}
