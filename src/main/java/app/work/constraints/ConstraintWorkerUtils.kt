package app.work.constraints

import E3.y_2
import J3.b_2
import J3.n_2
import J3.o_2
import o7.F_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

val TAG: String = y_2.g("ConstraintTrkngWrkr")

/**
 * Returns the integer carried by the first state the constraint flow yields.
 */
suspend fun awaitConstraintsMet(
    input: o_2,
    progress: N3.o_2,
): Int {
    // Wraps the tracker's flow for this work spec and suspends until it yields a state.
    val constraints = n_2(1, i3.o_2(input.p(progress), ConstraintUpdateAction(progress, null)))

    // Suspends until the collected flow produces a value; the value is then cast, so any other
    // type throws.
    val state = suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
        F_2.i(constraints, continuation)
    }
    return (state as b_2).a
}
