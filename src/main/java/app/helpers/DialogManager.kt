package app.helpers

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.chapters.HomeDependencies
import app.chapters.VideoPlayerController
import app.flashcard.ui2.FlashcardAdapter
import app.media2.AddMediaDialogHelper
import app.media2.MediaManager
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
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

    @JvmField
    val homeDependencies = HomeDependencies(fragment, context, database, homeViewModel, mediaManager, addMediaDialogHelper, sttRepository, adapter, parentFragment, null)

    @JvmField
    val videoPlayerController = VideoPlayerController(fragment, context, database, mediaManager, addMediaDialogHelper)

    /** The card sets the header's set dialog lists. */
    @JvmField
    var cardSets: List<CardSet> = emptyList()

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
        loadingDialog?.dismiss()
        loadingDialog = AlertDialog.Builder(context).setMessage(message).setCancelable(false).show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
