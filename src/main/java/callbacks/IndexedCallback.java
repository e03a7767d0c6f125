/*
 * Holds an index and an owner object, set once in the constructor and never changed.
 */
package callbacks;

/**
 * The callback ReminderController's service form keeps (index 5, the controller). Nothing in the
 * app calls it yet, so it only holds what it was built with.
 */
public final class IndexedCallback {
    public final int index;
    public final Object owner;

    public IndexedCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
