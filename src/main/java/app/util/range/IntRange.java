/*
 * Integer range whose equality and hashing treat every empty range as the same value. A range is
 * empty when first > last, as EMPTY (1..0) is.
 */
package app.util.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0; step is
            // never compared.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            if (first == ((IntRange) other).first && last == ((IntRange) other).last) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Returns -1 for every empty range, which keeps hashCode consistent with equals. A
            // non-empty range such as 2..3 hashes to 31*2+3 = 65.
            return -1;
        }
        return (31 * first) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
