/*
 * Adds one HostDelegate, created anew with each instance, to H_2.
 */
package app.compose;

import E3.H_2;

public final class CoordinatorHost extends H_2 {
    public final HostDelegate delegate = new HostDelegate();

    public CoordinatorHost() {
    }
}
