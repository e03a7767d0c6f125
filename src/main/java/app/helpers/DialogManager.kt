/*
 * Built once from the home fragment's collaborators, it creates the helpers the home actions share
 * and exposes them as JVM fields for Java callers. The set and chapter dialog methods only forward
 * to the fragment's chapterSelectionDialogHelper. The loading methods keep at most one AlertDialog
 * open. ChapterDialogs does its database work on IO inside the fragment's lifecycleScope, then
 * returns to the main thread for view-model updates, further dialogs and callbacks.
 */
package app.helpers

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.chapters.ActionLambda
import app.chapters.HomeDependencies
import app.chapters.VideoPlayerController
import app.ui.AnimationHost
import app.flashcard.ui.DismissAction
import app.flashcard.ui2.FlashcardAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media2.AddMediaDialogHelper
import app.media2.MediaManager
import app.media2.ValueHolder
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.repository.SpeechRepository
import com.brinetix.easyhefz.home.view.HomeFragment
import flashcards.limit.HomeViewModel

/**
 * The home screen's dialogs: the card player, the loading message, and the card-set and chapter
 * management dialogs opened from the header buttons. It holds the objects the home actions share.
 */
class DialogManager(
    fragment: HomeFragment,
    context: Context,
    database: AppDatabase,
    homeViewModel: HomeViewModel,
    mediaManager: MediaManager,
    addMediaDialogHelper: AddMediaDialogHelper,
    sttRepository: SpeechRepository,
    adapter: FlashcardAdapter,
    parentFragment: HomeFragment
) {
    private val fragment = fragment
    private val context = context

    /** Holds the loading and progress dialogs the home actions show. */
    @JvmField
    val animationHost = AnimationHost(fragment, context, mediaManager)

    /**
     * This must stay below animationHost. Kotlin runs property initializers in declaration order
     * and rejects a read of one that is not yet initialized.
     */
    @JvmField
    val homeDependencies = HomeDependencies(fragment, context, database, homeViewModel, mediaManager, addMediaDialogHelper, sttRepository, adapter, parentFragment, animationHost)

    @JvmField
    val videoPlayerController = VideoPlayerController(fragment, context, database, mediaManager, addMediaDialogHelper)

    /** The same card player under the name the home back handling reads. */
    @JvmField
    val playerController = videoPlayerController

    @JvmField
    val chapterDialogs = ChapterDialogs(fragment, context, database, homeViewModel)

    /** The card sets the header's set dialog lists. */
    @JvmField
    var cardSets: List<CardSet> = emptyList()

    /**
     * Null whenever no loading message is showing. Only showLoading and hideLoading write it.
     */
    private var loadingDialog: AlertDialog? = null

    fun updateCardSets(cardSets: List<CardSet>) {
        this.cardSets = cardSets
    }

    /** Opens the chapter-selection dialog on its card-set list. */
    fun showCardSetManagementDialog() {
        fragment.chapterSelectionDialogHelper.show()
    }

    /** Opens the chapter-selection dialog to pick a chapter. */
    fun showChapterManagementDialog() {
        fragment.chapterSelectionDialogHelper.showDialogSelectChapter()
    }

    /** Shows a message that can't be dismissed until hideLoading. */
    fun showLoading(message: String) {
        // Closing the previous dialog first means a second call replaces the message. Otherwise it
        // would stack a dialog that hideLoading could no longer reach.
        loadingDialog?.dismiss()
        loadingDialog = AlertDialog.Builder(context).setMessage(message).setCancelable(false).show()
    }

    fun hideLoading() {
        // With no dialog open this does nothing, so it may be called on every path, failures
        // included.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * The chapter-selection dialog's jobs that the home screen carries out: delete a chapter (the
     * dialog has asked), delete a card set with its chapters (asked here), move a chapter to
     * another card set (chosen here). The home list is reloaded after each.
     */
    class ChapterDialogs(
        private val fragment: HomeFragment,
        private val context: Context,
        private val database: AppDatabase,
        private val homeViewModel: HomeViewModel
    ) {
        /** The deletion was confirmed in the chapter dialog: the chapter goes with its cards. */
        fun confirmDeleteChapter(chapter: Chapter, callback: ActionLambda?) {
            // The coroutine belongs to the fragment's lifecycle. If the fragment is destroyed
            // first, the work is cancelled and the callback never runs.
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.IO) { database.chapterDao.deleteChapter(chapter) }
                // This runs back on the main thread, where lifecycleScope launches by default.
                // Deleting chapter 7 while 7 is selected selects 0. Deleting chapter 3 while 7 is
                // selected selects 7 again.
                if (homeViewModel.chapterId == chapter.chapterId) homeViewModel.selectChapter(0) else homeViewModel.selectChapter(homeViewModel.chapterId)
                callback?.invoke()
            }
        }

        /** Lists the other card sets; the chosen one becomes the chapter's set. */
        fun moveChapter(chapter: Chapter, callback: ActionLambda?) {
            fragment.lifecycleScope.launch {
                // The chapter's own set is left out, so a chapter can't be moved to the set it is
                // already in. When that is the only set, the dialog opens with no items.
                val sets = withContext(Dispatchers.IO) { database.cardSetDao.getProfile() }.filter { it.setId != chapter.setId }
                // The labels come from the same filtered list, so the clicked index picks the
                // matching set. The chapter is saved as a copy with only setId changed.
                AlertDialog.Builder(context)
                    .setTitle("انتقال به...")
                    .setItems(sets.map { it.category }.toTypedArray()) { _, which ->
                        homeViewModel.editChapter(chapter.copy(setId = sets[which].setId), callback)
                    }
                    .setNegativeButton("لغو", null)
                    .show()
            }
        }

        /**
         * Unlike confirmDeleteChapter, this asks for confirmation first. The delete is keyed by
         * the set's category name, not by setId.
         */
        fun confirmDeleteCardSet(cardSet: CardSet, dismissAction: DismissAction?) {
            AlertDialog.Builder(context)
                .setTitle("حذف دسته")
                .setMessage("دسته «${cardSet.category}» با همه فصل‌ها و کارت‌هایش حذف شود؟")
                .setPositiveButton("بله") { _, _ ->
                    fragment.lifecycleScope.launch {
                        withContext(Dispatchers.IO) { database.cardSetDao.deleteChaptersByKey(cardSet.category) }
                        // This runs only after the IO delete returns. If the delete throws, no
                        // message is posted and dismissAction is not invoked.
                        homeViewModel.cardMoveMessages.value = ValueHolder("مجموعه '${cardSet.category}' و تمام اطلاعات آن با موفقیت حذف شد.")
                        dismissAction?.invoke()
                    }
                }
                .setNegativeButton("خیر", null)
                .show()
        }
    }
}
