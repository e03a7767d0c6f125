/*
 * Returns generateAudio's nullable path for the text, using the fragment's ttsRepository and
 * context.
 */
package app.media2

import com.brinetix.easyhefz.utils.VoiceCardFragment

suspend fun synthesizeSpeechCoroutine(
    instance: VoiceCardFragment,
    text: String,
    filename: String
): String? {

    return instance.ttsRepository.generateAudio(text, instance.requireContext(), filename, 1.0)
}
