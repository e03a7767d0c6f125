/*
 * Shows a yes/no dialog and, on yes, deletes in the screen's lifecycle scope. File and row work
 * runs on the IO dispatcher, and the reload runs back on the main thread after it. The delete-card
 * path branches on the screen type, while the media path and the home branch reach HomeFragment
 * through a cast.
 */
package app.helpers

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.home.tasks.DeleteMediaCoroutine
import app.media2.deleteMediaItemCoroutine
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.drawer.LibraryFragment
import com.brinetix.easyhefz.home.view.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The delete confirmations of the home screen (a card, or one media item of a card) and of the
 * library (a card). On "yes" the row is removed, with its files on the home screen (the library's
 * media rows go with the card), and the list is reloaded.
 */
class ConfirmationDialogHelper(
    private val context: Context,
    private val screen: Fragment
) {
    /**
     * Casts on every use, so on a screen that is not a HomeFragment any use of it throws
     * ClassCastException.
     */
    private val fragment get() = screen as HomeFragment

    fun showDeleteConfirm(flashcard: Flashcard) {
        AlertDialog.Builder(context)
            .setTitle("حذف کارت")
            .setMessage("آیا از حذف این کارت مطمئن هستید؟")
            .setPositiveButton("بله") { _, _ ->
                screen.lifecycleScope.launch {
                    // For the library only the card row is deleted here, and then its list is
                    // reloaded.
                    if (screen is LibraryFragment) {
                        withContext(Dispatchers.IO) { screen.database.flashcardDao.deleteFlashcard(flashcard) }
                        screen.loadFlashcards()
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        val database = fragment.homeViewModel.database
                        // Each media item is deleted before the card itself, within the same IO
                        // block.
                        for (item in database.mediaItemDao.getMediaItemsForCard(flashcard.id)) {
                            deleteMediaItemCoroutine(item, fragment.mediaManager)
                        }
                        database.flashcardDao.deleteFlashcard(flashcard)
                    }
                    // Reselecting the current chapter reloads its list once the IO block has
                    // finished.
                    fragment.homeViewModel.selectChapter(fragment.homeViewModel.chapterId)
                }
            }
            .setNegativeButton("خیر", null)
            .show()
    }

    fun showDeleteMediaDialog(item: MediaItem) {
        AlertDialog.Builder(context)
            .setTitle("حذف مدیا")
            .setMessage("آیا از حذف این مدیا مطمئن هستید؟")
            .setPositiveButton("بله") { _, _ ->
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.IO) { deleteMediaItemCoroutine(item, fragment.mediaManager) }
                    // Runs after the IO delete has finished, on the scope's main thread.
                    DeleteMediaCoroutine(fragment, item, null).invokeSuspend(Unit)
                }
            }
            .setNegativeButton("خیر", null)
            .show()
    }
}
