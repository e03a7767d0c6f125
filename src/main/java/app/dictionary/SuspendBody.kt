/*
 * Drives these bodies. resumeWith feeds a resumed value into invokeSuspend, stops while the body
 * reports COROUTINE_SUSPENDED, and otherwise resumes completion once with the value or exception.
 * Failures travel into invokeSuspend wrapped in Failure, and subclasses call throwOnFailure to
 * rethrow them. withContext starts a separate coroutine whose completion is the continuation given
 * to it, the body itself here, so the result returns through resumeWith.
 */
package app.dictionary

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the vocabulary browser's hand-written coroutine bodies (LoadDictionaryJson,
 * BuildProgressStats): each keeps its label state machine in invokeSuspend and passes itself as
 * the continuation of the calls it suspends in. This class resumes that state machine and hands
 * its final result to the coroutine that launched it, as Kotlin's own suspend lambdas do.
 */
abstract class SuspendBody(val arity: Int, private val completion: Continuation<*>?) :
    Continuation<Any?>, Function2<Any?, Any?, Any?> {

    abstract fun create(value: Any?, continuation: Continuation<*>?): Continuation<*>

    abstract fun invokeSuspend(p0: Any): Any

    /**
     * Throws when the body was made without a completion.
     */
    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            // For example, a success carrying null arrives as Unit, and a failure arrives as a
            // Failure holding its exception.
            val value = invokeSuspend(result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull() ?: Unit)
            // The body will be resumed again through this object, so completion must not be
            // resumed yet.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        @Suppress("UNCHECKED_CAST")
        (completion as Continuation<Any?>).resumeWith(outcome)
    }

    /** Throws the failure a resumed call handed back; any other value goes on. */
    fun throwOnFailure(p0: Any) {
        if (p0 is Failure) throw p0.exception
    }

    /**
     * withContext in its compiled form: runs the suspend body [block] (a SuspendLambda) in
     * [context] and resumes [continuation] with its result on this coroutine's dispatcher.
     */
    fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any {
        val call: suspend () -> Any? = {
            kotlinx.coroutines.withContext(context) {
                val scope: CoroutineScope = this
                // The block gets the withContext scope and this call's continuation; whatever it
                // returns, a value or COROUTINE_SUSPENDED, is passed straight through.
                suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, it) }
            }
        }
        call.startCoroutine(continuation)
        // Always reports suspended, because the result only arrives when the started coroutine
        // completes and resumes the continuation.
        return COROUTINE_SUSPENDED
    }

    private class Failure(val exception: Throwable)
}
