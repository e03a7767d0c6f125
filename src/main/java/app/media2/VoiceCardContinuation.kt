/*
 * Wraps a fragment, text and voice id into a suspend function of a CoroutineScope, so a scope's
 * launch can run it. The scope argument itself is ignored.
 */
package app.media2

import com.brinetix.easyhefz.utils.VoiceCardFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The launchable form of generateVoiceCardCoroutine that the voice card's generate button starts
 * in the fragment's lifecycle scope: the text is spoken with the chosen voice id.
 */
class VoiceCardContinuation(
    private val fragment: VoiceCardFragment,
    private val text: String,
    private val voiceId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until generateVoiceCardCoroutine returns. The completion constructor argument is
     * never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        generateVoiceCardCoroutine(fragment, text, voiceId)
    }
}
