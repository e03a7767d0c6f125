/*
 * Lets the media manager process the item, then passes the same item to the fragment on the main
 * dispatcher.
 */
package app.home.tasks

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.home.view.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mediaSelectCoroutine(fragment: HomeFragment, mediaItem: MediaItem) {
    fragment.mediaManager.processItem(mediaItem)
    withContext(Dispatchers.Main) {
        fragment.processSelectedMedia(mediaItem)
    }
}
