/*
 * Updates a media item from temporary media data and saves it. The new description and the
 * resolved audio, image and video paths are copied into the item, then the follow-up UI step runs
 * on the main thread.
 */
package anki

import androidx.lifecycle.lifecycleScope
import app.media2.TemporaryMediaData
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun saveMediaItem(libraryFragment: LibraryFragment, mediaUris: TemporaryMediaData, item: MediaItem) {
    // Launched as a separate job in the fragment's lifecycleScope, so this function carries on
    // without waiting for it.
    libraryFragment.lifecycleScope.launch(Dispatchers.Main) {
        MediaProcessingToast(libraryFragment)
    }
    val mediaManager = libraryFragment.mediaManager
    // Each media kind is resolved from its temporary Uri together with the item's current path.
    // The matching source fields are taken straight from the temporary data without resolution.
    val audioPath = mediaManager.resolveFilePath(mediaUris.audioUri, item.audioPath)
    val audioSource = mediaUris.recordedAudioPath
    val imagePath = mediaManager.resolveFilePath(mediaUris.imageUri, item.imagePath)
    val imageSource = mediaUris.capturedImagePath
    val videoPath = mediaManager.resolveFilePath(mediaUris.videoUri, item.videoPath)
    val videoSource = mediaUris.capturedVideoPath
    val updatedItem = item.copy(
        description = mediaUris.description,
        audioPath = audioPath, audioSource = audioSource,
        imagePath = imagePath, imageSource = imageSource,
        videoPath = videoPath, videoSource = videoSource
    )
    // The DAO comes from AppDatabase.getDatabase with the fragment's context, not from
    // libraryFragment.database as in the other functions.
    val db = AppDatabase.getDatabase(libraryFragment.requireContext())
    // The copied item, carrying the new paths and description, is what gets passed to
    // updateMediaItem; the follow-up UI step then receives that same copy.
    db.mediaItemDao().updateMediaItem(updatedItem)
    withContext(Dispatchers.Main) {
        PlaceholderMediaCoroutine(libraryFragment, updatedItem)
    }
}
