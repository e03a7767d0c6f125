/*
 * Builds, without throwing it, a message-less ClassCastException for the caller to throw.
 */
package errors;

import java.util.Iterator;

/**
 * The throw helper the shrinker outlined: the element the iterator yields is not of the type the
 * caller expected, so the caller throws the ClassCastException this returns.
 */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static ClassCastException missingElementException(Iterator iterator) {
        // The element is read and dropped; with none left, next throws NoSuchElementException
        // instead.
        iterator.next();
        return new ClassCastException();
    }
}
