package app.aianalysis

/**
 * Results of the backend AI calls (app.wellevex.ApiRepository): the answer, or the HTTP code with
 * the server's message, so callers can tell 401 (log in) and 403 (quota used up) apart.
 */
sealed class AiResult {
    data class Success(val text: String) : AiResult()
    data class Error(val code: Int, val message: String) : AiResult()
}

/** Result of a flashcard generation: the generated text, or the HTTP code with the message. */
sealed class GenerationResult

data class SuccessResult(val data: Any) : GenerationResult()

data class FailureResult(val code: Int, val message: String) : GenerationResult()

/** Result of a short-answer fetch. */
sealed class ShortResult

data class ShortSuccess(val answer: String) : ShortResult()

data class ShortError(val code: Int, val message: String) : ShortResult()
