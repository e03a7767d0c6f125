/*
 * Walks an integer progression from first toward last by step and yields unboxed ints. The
 * constructor decides whether the progression is empty and what the first value is. nextInt
 * returns the current value and advances it, returning finalElement once before hasNext turns
 * false.
 */
package app.util.range;

import app.collections.PrimitiveIntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends PrimitiveIntIterator {
    public final int finalElement;
    public boolean hasNext;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = false;
        // A positive step requires first <= last, and any other step requires first >= last. For
        // example, (5, 1, 1) is empty, so next starts at finalElement and hasNext is false.
        if (this.step > 0 ? first <= last : first >= last) {
            z = true;
        }
        this.hasNext = z;
        this.next = this.hasNext ? first : this.finalElement;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Iteration ends only when next equals finalElement exactly. With first 1, last 5 and step
        // 2, it yields 1, 3, 5. On an empty iterator the first call throws.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
