/*
 * Wraps the ApiService proxy calls so that every outcome comes back as a value. A successful body
 * becomes a success result. A non-2xx response becomes an error carrying its HTTP code and the
 * message read by parseError. A thrown exception becomes code -1 with the text from
 * exceptionMessage. getShortAnswer is the base of fetchShort, getFullAnswer and getHint, so each
 * of those sends its own request. Cancellation is rethrown rather than turned into a result.
 */
package app.wellevex

import android.util.Log
import app.aianalysis.AiResult
import app.aianalysis.FailureResult
import app.aianalysis.GenerationResult
import app.aianalysis.ShortError
import app.aianalysis.ShortResult
import app.aianalysis.ShortSuccess
import app.aianalysis.SuccessResult
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.api.models.GenerateFlashcardsProxyRequest
import com.brinetix.easyhefz.api.models.ShortAiProxyRequest
import com.google.gson.JsonParser
import java.io.IOException
import kotlinx.coroutines.CancellationException

/**
 * The app's AI calls on its own backend (api/ai/...): each call turns the HTTP answer into a result
 * object, so a 401 (log in again) or 403 (quota used up) reaches the screen as data, not as an
 * exception.
 */
class ApiRepository(val service: ApiService) {

    /** The server's "message" (or "error") from an error body, else the given default. */
    fun parseError(body: String?, default: String): String {
        // A null or blank body gives the default, so an empty error response still shows a
        // message.
        if (body.isNullOrBlank()) return default
        return try {
            val json = JsonParser.parseString(body)
            if (json.isJsonObject) {
                val obj = json.asJsonObject
                // message wins over error. For example, {"error":"quota"} yields "quota", while
                // {"message":null} yields the default, because the JSON null stops the fallback to
                // error.
                val message = obj.get("message") ?: obj.get("error")
                if (message != null && !message.isJsonNull) message.asString else default
            } else if (json.isJsonPrimitive) {
                // A body that is a bare JSON string, such as "busy" in quotes, comes back without
                // its quotes.
                json.asString
            } else {
                default
            }
        } catch (e: Exception) {
            // A body that is not JSON, or whose message is not a plain value, comes back whole as
            // the message text.
            body
        }
    }

    /** A user-facing text for a failed call. */
    fun exceptionMessage(e: Exception): String {
        // A cancelled request is no failure: the cancellation goes on to the caller's job.
        if (e is CancellationException) throw e
        // Logged before it is mapped, so the stack trace is kept even though the caller only gets
        // text.
        Log.e("ApiRepository", "AI request failed", e)
        // IOException covers network failures such as timeouts and lost connections; every other
        // exception shows its localized message after a prefix.
        return if (e is IOException) {
            "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."
        } else {
            "خطا: ${e.localizedMessage}"
        }
    }

    /** Short answer (api/ai/short-answer) for the word in the language. */
    suspend fun getShortAnswer(word: String, language: String): AiResult {
        return try {
            val response = service.getShortAnswer(ShortAiProxyRequest(word, language))
            val body = response.body()
            // A 2xx response with no body is treated as an error with that success code; for
            // example, a 204 gives an error with code 204 and the unknown-error default.
            if (response.isSuccessful && body != null) {
                AiResult.Success(body.answer)
            } else {
                AiResult.Error(response.code(), parseError(response.errorBody()?.string(), "خطای ناشناخته در دریافت پاسخ"))
            }
        } catch (e: Exception) {
            // -1 marks failures that got no HTTP response, so callers can tell them apart from
            // server codes such as 401 or 403.
            AiResult.Error(-1, exceptionMessage(e))
        }
    }

    /** The same call as getShortAnswer, for the comprehensive answer's short part. */
    suspend fun fetchShort(word: String, language: String): ShortResult {
        // The when has no else branch because it covers both AiResult cases; each case maps
        // one-to-one.
        return when (val result = getShortAnswer(word, language)) {
            is AiResult.Success -> ShortSuccess(result.text)
            is AiResult.Error -> ShortError(result.code, result.message)
        }
    }

    /** The answer part of the comprehensive answer: the short answer's text, or null. */
    suspend fun getFullAnswer(word: String, language: String): String? {
        // Both branches give text, either the answer or the error message, so the caller cannot
        // tell them apart by type.
        return when (val result = getShortAnswer(word, language)) {
            is AiResult.Success -> result.text
            is AiResult.Error -> result.message
        }
    }

    /** The long answer (api/ai/long-answer): the explanation of the comprehensive answer. */
    suspend fun getExplanation(word: String, language: String): String? {
        return try {
            val response = service.getLongAnswer(ShortAiProxyRequest(word, language))
            // A success with no body gives null. A failed response gives the parsed error text,
            // and a thrown exception gives exceptionMessage's text.
            if (response.isSuccessful) {
                response.body()?.answer
            } else {
                parseError(response.errorBody()?.string(), "خطای ناشناخته در دریافت پاسخ")
            }
        } catch (e: Exception) {
            exceptionMessage(e)
        }
    }

    /** A hint for the word: its short answer's first sentence. */
    suspend fun getHint(word: String): String? {
        // The request always names Persian, whatever language the screens have chosen; any error
        // gives null.
        val result = getShortAnswer(word, "فارسی")
        if (result !is AiResult.Success) return null
        // "A cat is a pet. It purrs!" splits into "A cat is a pet", " It purrs" and an empty
        // piece; the first non-blank piece, trimmed, is returned. A text made only of punctuation
        // gives null.
        return result.text.split('.', '!', '?', '؟').firstOrNull { it.isNotBlank() }?.trim()
    }

    /** Cards for the text or topic (api/ai/flashcard-generate-mobile), as the server's text. */
    suspend fun generateFlashcards(
        word: String,
        numberOfQuestions: Int,
        categoryName: String,
        chapterName: String?,
        questionType: String,
        language: String,
        difficulty: String
    ): GenerationResult {
        return try {
            // The arguments are passed by position, so this order, with difficulty and question
            // type ahead of language, category and chapter, must follow the request constructor's
            // parameters.
            val response = service.generateFlashcards(
                GenerateFlashcardsProxyRequest(word, numberOfQuestions, difficulty, questionType, language, categoryName, chapterName)
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                SuccessResult(body.generatedFlashcards)
            } else {
                FailureResult(response.code(), parseError(response.errorBody()?.string(), "خطای ناشناخته در تولید فلش\u200cکارت"))
            }
        } catch (e: Exception) {
            FailureResult(-1, exceptionMessage(e))
        }
    }
}
