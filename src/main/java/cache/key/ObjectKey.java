/*
 * Wraps one non-null object as a key. Its digest bytes come from the object's toString encoded
 * with f_2.a, while equals and hashCode delegate to the wrapped object.
 */
package cache.key;

import D4.h;

import h4.f_2;

import java.security.MessageDigest;

public final class ObjectKey implements f_2 {

    public final Object b;

    public ObjectKey(Object object) {

        h.c(object, "Argument must not be null");
        this.b = object;

    }

    @Override
    public void b(MessageDigest messageDigest) {

        // Two objects with the same toString output give the same digest bytes, even when their
        // equals says they differ.
        messageDigest.update(b.toString().getBytes(f_2.a));

    }

    @Override
    public boolean equals(Object o) {

        if(o instanceof ObjectKey) {

            final ObjectKey other = (ObjectKey) o;

            return b.equals(other.b);

        }

        return false;

    }

    @Override
    public int hashCode() {

        return b.hashCode();

    }

    @Override
    public String toString() {

        return "ObjectKey{" + "object=" + b + '}';

    }

}
