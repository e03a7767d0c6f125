// Decompiled library code that the first commit inlined into OptionsListBuilder (LazyListScope.items: the interval it adds); the build takes the real library, OptionsListBuilder calls its public API.
package app.settings.ui;

import A.v_2;

import F.L_2;

import N3.s_2;

/**
 * Holds only one static, package-private step and keeps no state of its own.
 */
final class OptionsListBuilder {

    // LazyListScope.items(size, itemKey, contentType, row), as inlined into invoke.
    static void items(v_2 itemKey, a0.a_2 lambda, L_2 scope, int size) {
        // scope.n is read for the interval before size is added to it. With n at 3 and size 4, the
        // interval is built from 3 and n ends at 7. A size of 0 leaves n unchanged.
        s_2 row = new s_2(itemKey, lambda);
        // The new interval starts at the current item count
        F.h interval = new F.h(scope.n, size, row);
        // Advancing the count keeps the next interval from overlapping this one.
        scope.n += size;
        ((U.d_2) scope.o).b(interval);
    }
}
