/*
 * Builds the speech request from the text, voice and speed and sends it on the IO dispatcher. It
 * streams the response body into a new cache file and returns that file's absolute path. Any
 * exception from the call, the file creation or the copy is logged and ends in null, so callers
 * treat null as the only failure signal.
 */
package app.helpers

import android.content.Context
import android.util.Log
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.data.flashcard.repository.TtsRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Text to speech through the backend (api/ai/tts-generate): the audio comes back as a stream and
 * is written to a file in the cache folder, whose path is returned.
 */
class TtsRepository(context: Context) {
    val first: Context = context.applicationContext

    /**
     * Created on the first generateAudio call and reused after that; it is built from the
     * application context, not from the context passed to the constructor.
     */
    private val apiService: ApiService by lazy { ApiClient.createApiService(first) }

    /** The path of the audio file of the spoken text, or null when the call fails. */
    suspend fun generateAudio(text: String, context: Context, voice: String, speed: Double): String? {
        return withContext(Dispatchers.IO) { try {
            val body = apiService.generateTtsAudio(TtsRequest(text, voice, speed))
            // The name joins the clock in milliseconds with the text's hash, so later requests get
            // new files. The file goes in the cacheDir of the context passed to this call.
            val file = File(context.cacheDir, "tts_${System.currentTimeMillis()}_${text.hashCode()}.mp3")
            // The nested use blocks close the output file, then the input stream, then the
            // response body, even when the copy throws.
            body.use { response ->
                response.byteStream().use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
            file.absolutePath
        } catch (e: Exception) {
            Log.e("TtsRepository", "Error generating audio: ${e.message}", e)
            null
        } }
    }
}
