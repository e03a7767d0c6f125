/*
 * Immutable pair of a Class and an h4.c_2 value, both fixed at construction.
 */
package app.lookup;

public final class ClassPair {

    public final Class type;
    public final h4.c_2 factory;

    public ClassPair(Class type, h4.c_2 factory) {
        this.type = type;
        this.factory = factory;
    }
}
