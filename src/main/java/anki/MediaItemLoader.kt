/*
 * Looks up one media item by id and lookup key through the database's subscription DAO, then
 * passes it, with the fragment and binder, to MediaItemViewCoroutine on the main thread. The query
 * runs on whatever dispatcher the caller uses.
 */
package anki

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.drawer.LibraryFragment
import app.ui3.MediaItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaItemLoader(
    private val fragment: LibraryFragment,
    private val mediaId: Int,
    private val lookupKey: String,
    private val callback: MediaItemBinder
) {

    suspend fun load() {
        val dao = AppDatabase.factory.getInstance(fragment.h0()).getSubscriptionDao()
        // The DAO call is made directly from this suspend function, so the calling coroutine's
        // context decides which thread does the query.
        val mediaItem: MediaItem = dao.getMediaItemsForCard(mediaId, lookupKey)

        // The switch to Main comes after the query, so the view work runs on the UI thread and the
        // database work does not.
        withContext(Dispatchers.Main) {
            MediaItemViewCoroutine(fragment, mediaItem, callback).run()
        }
    }
}
