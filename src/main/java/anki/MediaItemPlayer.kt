package anki

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Processes [item] with the fragment's media manager, then offers the
 * deletion action for the item on the main thread.
 */
class MediaItemPlayer(
    private val fragment: LibraryFragment,
    private val item: MediaItem
) {
    suspend fun play() {
        // This runs on the caller's dispatcher. MediaDeleteAction is created on Main only after
        // processing returns.
        fragment.mediaManager.processMediaItem(item)
        withContext(Dispatchers.Main) {
            MediaDeleteAction(fragment, item)
        }
    }
}
