/*
 * Adds a listener built from o and the scope in n to the object in o.a, then calls
 * com.bumptech.glide.d_2.f with the scope, a block built from o and that listener, and this body
 * as continuation. m is 0 on the first run and 1 after resuming from that call; any other value
 * throws.
 */
package K3

import A.M
import E3.y_2
import N6.p_2
import T6.m_2
import kotlin.coroutines.Continuation
import n7.r_2

class b_2(val o: c_2, continuation: Continuation<*>?) : m_2(2, continuation), a7.e_2 {
    var m: Int = 0
    var n: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        val collector = b_2(this.o, continuation)
        collector.n = value
        return collector
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as r_2, completion as Continuation<*>) as b_2).invokeSuspend(p_2.a)
    }

    override fun invokeSuspend(result: Any): Any {
        if (this.m != 0) {
            if (m != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            android.support.v4.media.session.b_2.a0(result)
            return p_2.a
        }
        android.support.v4.media.session.b_2.a0(result)
        val scope = this.n as r_2
        val controller = this.o
        val listener = a_2(controller, scope)
        val tracker = controller.a
        tracker.run {
            // The add, the first-listener setup and the handover of e all happen under the lock on
            // c, so a listener added at the same moment from another thread waits until e is set.
            synchronized(c) {
                if (d.add(listener)) {
                    // The first listener reads the initial state and starts tracking
                    if (d.size == 1) {
                        e = a()
                        y_2.e().a(L3.g_2.a, "${javaClass.simpleName}: initial state = $e")
                        c()
                    }
                    // Only a listener that add accepted receives e; when add returns false,
                    // nothing is delivered and no tracking is started.
                    listener.a(e)
                }
            }
        }
        // Set before the call so that a resumed run takes the m == 1 branch and only returns.
        this.m = 1
        if (com.bumptech.glide.d_2.f(
                scope, M(7, this.o, listener),
                this
            ) === S6.a_2.COROUTINE_SUSPENDED
        ) return S6.a_2.COROUTINE_SUSPENDED
        return p_2.a
    }
}
