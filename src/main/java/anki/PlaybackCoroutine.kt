/*
 * Waits five seconds, then asks the service to play its next item.
 */
package anki

import com.brinetix.easyhefz.drawer.AudioPlaybackService
import kotlinx.coroutines.delay

class PlaybackCoroutine(private val service: AudioPlaybackService) {
    suspend fun run() {
        delay(5000)
        service.playNext()
    }
}
