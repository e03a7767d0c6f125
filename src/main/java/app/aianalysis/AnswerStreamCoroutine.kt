/*
 * Fetches a long AI answer for the original text and the user's answer, then emits it into a Flow
 * as growing prefixes so the collector can render a typing effect. A non-success response or an
 * exception is emitted as a single message instead.
 */
package app.aianalysis

import app.wellevex.ApiRepository
import com.brinetix.easyhefz.api.models.ShortAiProxyRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AnswerStreamCoroutine(
    private val originalText: String,
    private val userAnswer: String,
    private val repository: ApiRepository
) {
    /**
     * Each emission is the full text so far, not a delta, so collectors should replace what they
     * show rather than append to it.
     */
    suspend fun run(scope: FlowCollector<String>) {
        try {
            val service = repository.service
            val request = ShortAiProxyRequest(originalText, userAnswer)
            val response = service.getLongAnswer(request)
            if (response.isSuccessful) {
                val answer = response.body()?.answer ?: "پاسخی دریافت نشد"
                // Emit the answer one character at a time to simulate typing
                var displayed = ""
                // For example, the answer "Hi" emits "H" and then "Hi", 15 ms apart, so a
                // 1000-character answer takes about 15 s.
                for (char in answer) {
                    displayed += char
                    scope.emit(displayed)
                    delay(15)
                }
            } else {
                val errorText = response.errorBody()?.string()
                val errorMsg = repository.parseError(errorText, "خطای ناشناخته در دریافت پاسخ")
                // A 403 is marked with the "QUOTA_ERROR|" prefix so the collector can tell quota
                // errors from other error text.
                if (response.code() == 403) {
                    scope.emit("QUOTA_ERROR|$errorMsg")
                } else {
                    scope.emit(errorMsg)
                }
            }
        } catch (e: Exception) {
            // Any exception ends the stream with one message built by exceptionMessage.
            scope.emit(repository.exceptionMessage(e))
        }
    }
}
