/*
 * Forwards ReviewEvent objects into one sharedFlow built by F_2.b(1), through a suspending entry
 * and a non-suspending one.
 */
package app.events;

import N6.p_2;

import o7.E_2;
import o7.F_2;

public final class EventEmitter {
    public final E_2 sharedFlow = F_2.b(1);

    public final Object emit(ReviewEvent reviewEvent, T6.d_2 continuation) {
        Object emit = this.sharedFlow.d(reviewEvent, continuation);
        // COROUTINE_SUSPENDED passes through unchanged; any other result becomes p_2.a.
        return emit == S6.a_2.COROUTINE_SUSPENDED ? emit : p_2.a;
    }

    public final void tryEmit(ReviewEvent reviewEvent) {
        this.sharedFlow.q(reviewEvent);
    }
}
