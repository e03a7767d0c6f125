package app.helpers

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.home.tasks.DeleteMediaCoroutine
import app.media2.deleteMediaItemCoroutine
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.home.view.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home screen's delete confirmations: a card, or one media item of a card. On "yes" the
 * row and its files are removed and the list is reloaded.
 */
class ConfirmationDialogHelper(
    private val context: Context,
    private val fragment: HomeFragment
) {

    fun showDeleteConfirm(flashcard: Flashcard) {
        AlertDialog.Builder(context)
            .setTitle("حذف کارت")
            .setMessage("آیا از حذف این کارت مطمئن هستید؟")
            .setPositiveButton("بله") { _, _ ->
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val database = fragment.homeViewModel.database
                        for (item in database.mediaItemDao.getMediaItemsForCard(flashcard.id)) {
                            deleteMediaItemCoroutine(item, fragment.mediaManager)
                        }
                        database.flashcardDao.deleteFlashcard(flashcard)
                    }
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
                    DeleteMediaCoroutine(fragment, item, null).invokeSuspend(Unit)
                }
            }
            .setNegativeButton("خیر", null)
            .show()
    }
}
