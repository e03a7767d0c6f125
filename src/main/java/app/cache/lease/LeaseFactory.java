/*
 * Builds a DialogManager from a new v1.LeasePool of the given capacity, the listener, the fixed
 * value 3 and one static EdgeTreatment shared by every call.
 */
package app.cache.lease;

import app.helpers.DialogManager;

import j5.EdgeTreatment;

public abstract class LeaseFactory {

    public static final EdgeTreatment pool =
        new EdgeTreatment(8);

    public static DialogManager create(int capacity, ButtonClickListener listener) {
        v1.LeasePool countHandler = new v1.LeasePool(capacity);
        return new DialogManager(countHandler, listener, pool, 3);
    }
}
