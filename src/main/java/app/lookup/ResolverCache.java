/*
 * Keeps a shared entries object keyed by three classes. Writes go through put under that object's
 * lock, with defaultValue stored instead of a null value.
 */
package app.lookup;

import app.stream.MultiClassKey;

import j4.j_2;
import j4.v_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import w.e_2;

public final class ResolverCache {

    // Stored in place of a null value.
    public static final v_2 defaultValue = new v_2(Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new j_2(Object.class,
                    Object.class,
                    Object.class,
                    Collections.EMPTY_LIST,
                    new v4.c_2(0), null)), null);
    public final e_2 entries = new e_2(0);
    public final AtomicReference pending = new AtomicReference<>();

    public final void put(Class first, Class second, Class third, v_2 value) {
        // Any other code that touches entries must lock this same object, or its access is not
        // serialized with this write.
        synchronized (entries) {
            entries.put(new MultiClassKey(first, second, third), value == null ? defaultValue : value);
        }
    }
}
