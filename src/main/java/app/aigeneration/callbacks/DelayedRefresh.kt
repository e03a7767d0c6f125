/*
 * Waits 200 ms, then asks the speech screen to transcribe its audio.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import kotlinx.coroutines.delay

class DelayedRefresh(private val speech : CreatedBySpeach) {
    suspend fun run() {
        delay(200)
        speech.transcribeAudio()
    }
}
