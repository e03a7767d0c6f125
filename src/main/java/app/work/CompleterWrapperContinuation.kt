package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Runs [block] and hands its outcome to [completer].
 *
 * @param block Block that returns a value, of type [T], that
 * is set on the [completer] once it is done.
 * @param completer Completer that receives the value, a cancellation or the failure
 */
suspend fun <T> CoroutineScope.completerWrapperContinuation(
    block: suspend CoroutineScope.() -> T,
    completer: CallbackToFutureAdapter.Completer<T>
) {
    try {
        val value = block()
        completer.set(value)
    } catch (e: CancellationException) {
        completer.setCancelled()
    } catch (t: Throwable) {
        // Any other failure, including errors, completes the future exceptionally instead of
        // escaping.
        completer.setException(t)
    }
}
