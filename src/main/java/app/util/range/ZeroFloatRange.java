/*
 * Value type for the range 0.0..0.0: equality depends only on the class, the hash is constant, and
 * toString returns fixed text.
 */
package app.util.range;

// The float range 0.0..0.0; all instances are equal.
public final class ZeroFloatRange {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof ZeroFloatRange) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float f = 0.0f;
        // Combines the bits of both bounds the way a float range hash does; since
        // floatToIntBits(0.0f) is 0, the result is 0.
        int hashCode = (31 * Float.floatToIntBits(f)) + Float.floatToIntBits(f);
        return hashCode;
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}
