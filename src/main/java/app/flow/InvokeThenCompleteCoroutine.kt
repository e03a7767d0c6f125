/*
 * Runs the delegate once with the stored value, then cancels the scope it was launched in.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class InvokeThenCompleteCoroutine(
    private val delegate: suspend (Any?) -> Any?,
    private val value: Any?,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        delegate(value)
        scope.cancel(ButtonClickListener())
    }
}
