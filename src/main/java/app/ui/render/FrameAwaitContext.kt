/*
 * Suspends a coroutine until a frame arrives, in one of two modes chosen by the constructor used.
 * Variant 0 hooks a Choreographer frame callback. It either joins the pending list of a dispatcher
 * bound to the same Choreographer, so one posted callback serves every waiter, or it posts its own
 * callback. Variant 1 parks the continuation in the latch's list when latch.g() is false, then
 * passes onFrame to the wrapped clock.
 */
package app.ui.render

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

// Variant 0 waits on a Choreographer frame; variant 1 waits for a latch and then delegates to another clock.
class FrameAwaitContext : S.S_2 {
    /**
     * 0 means source is a Choreographer and sync an optional dispatcher; 1 means source is a clock
     * and sync a latch.
     */
    val variant: Int
    val source: Any
    val sync: Any?

    constructor(choreographer: Choreographer, dispatcher: E0.Y_2?) {
        variant = 0
        source = choreographer
        sync = dispatcher
    }

    constructor(clock: S.S_2) {
        variant = 1
        source = clock
        sync = N2.m_2(1, false)
    }

    override val key: CoroutineContext.Key<*> get() = S.Q_2.n

    override suspend fun <R> H(onFrame: (Long) -> R): R =
        when (variant) {
            0 -> awaitChoreographerFrame(onFrame)
            else -> {
                val latch = sync as N2.m_2
                // Suspend until the latch is open.
                if (!latch.g()) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(latch.n) {
                            (latch.o as ArrayList<Any?>).add(continuation)
                        }
                        continuation.invokeOnCancellation(A.I_2(21, latch, continuation))
                    }
                }
                (source as S.S_2).H(onFrame)
            }
        }

    private suspend fun <R> awaitChoreographerFrame(onFrame: (Long) -> R): R {
        // A dispatcher passed to the constructor takes precedence; otherwise the current
        // interceptor is used if it has that type.
        val dispatcher = sync as E0.Y_2?
            ?: coroutineContext[ContinuationInterceptor] as? E0.Y_2
        return suspendCancellableCoroutine { continuation ->
            val callback = E0.Z_2(continuation, this, onFrame)
            if (dispatcher != null && dispatcher.o == source as Choreographer) {
                // Queue the callback on the dispatcher's shared frame callback.
                synchronized(dispatcher.q) {
                    dispatcher.s.add(callback)
                    // v marks the shared callback w as already posted, so later waiters only join
                    // s. Testing and setting it under q keeps two callers from both posting.
                    if (!dispatcher.v) {
                        dispatcher.v = true
                        dispatcher.o.postFrameCallback(dispatcher.w)
                    }
                }
                continuation.invokeOnCancellation(A.I_2(9, dispatcher, callback))
            } else {
                (source as Choreographer).postFrameCallback(callback)
                continuation.invokeOnCancellation(A.I_2(10, this, callback))
            }
        }
    }
}
