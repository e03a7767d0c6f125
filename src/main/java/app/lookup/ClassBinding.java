/*
 * Immutable pair holding a Class and an l instance, both set once at construction.
 */
package app.lookup;

import h4.l;

public final class ClassBinding {

    public final Class type;
    public final l loader;

    public ClassBinding(Class type, l loader) {
        this.type = type;
        this.loader = loader;
    }
}
