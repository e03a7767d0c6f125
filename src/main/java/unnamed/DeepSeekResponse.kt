/*
 * Gson maps the reply's choices array to Choice objects, each holding one message.
 */
package unnamed

/**
 * Answer of the chat completions call (DeepSeekApi): the model's messages, first one first.
 */
data class DeepSeekResponse(
    val choices: List<Choice>
) {
    data class Choice(val message: Message)
}
