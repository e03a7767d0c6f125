/*
 * Builds a voice card in three steps. categoryCardCoroutine runs on the main thread, the text is
 * synthesized to an audio file on the IO dispatcher, and voiceCardCoroutine gets the resulting
 * path back on the main thread.
 */
package app.media2

import android.util.Log
import com.brinetix.easyhefz.utils.VoiceCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun generateVoiceCardCoroutine(
    instance: VoiceCardFragment,
    text: String,
    filename: String
) {
    try {
        withContext(Dispatchers.Main) {
            // Each main-thread step first checks isAdded, so a fragment that has been detached is
            // skipped.
            if (instance.isAdded) {
                instance.categoryCardCoroutine()
            }
        }
        val audioFilePath = withContext(Dispatchers.IO) {
            synthesizeSpeechCoroutine(instance, text, filename)
        }
        withContext(Dispatchers.Main) {
            if (instance.isAdded) {
                instance.voiceCardCoroutine(audioFilePath)
            }
        }
    } catch (e: Exception) {
        Log.e("VoiceCardFragment", "Error generating voice card", e)
        // An exception from any step is logged, then handed to voiceCardErrorCoroutine if the
        // fragment is still attached.
        withContext(Dispatchers.Main) {
            if (instance.isAdded) {
                instance.voiceCardErrorCoroutine(e)
            }
        }
    }
}
