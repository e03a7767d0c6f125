package anki

import app.media2.TemporaryMediaData
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope

/**
 * Processes the media links given when creating a new flashcard. A processing
 * notice is started on the main thread, each linked URI is handed to the media
 * manager on the IO dispatcher, and the follow-up runs on the main thread.
 */
class LibraryMediaLoader(
    private val fragment: LibraryFragment,
    private val linkedMedia: TemporaryMediaData
) {
    suspend fun load() {
        // The notice is launched rather than awaited, so copying starts at once. It is cancelled
        // with the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            MediaProcessingToast(fragment)
        }
        // Copies run one after another in the order audio, image, video. Null URIs are skipped.
        linkedMedia.audioUri?.let { uri ->
            withContext(Dispatchers.IO) {
                fragment.mediaManager.copyUriToFile(uri)
            }
        }
        linkedMedia.imageUri?.let { uri ->
            withContext(Dispatchers.IO) {
                fragment.mediaManager.copyUriToFile(uri)
            }
        }
        linkedMedia.videoUri?.let { uri ->
            withContext(Dispatchers.IO) {
                fragment.mediaManager.copyUriToFile(uri)
            }
        }
        // This runs even when no URI was given.
        withContext(Dispatchers.Main) { PlaceholderCoroutine(fragment) }
    }
}
