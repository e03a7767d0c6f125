/*
 * Runs the flashcard library screen. onCreate opens the database and registers the document
 * picker, whose chosen Uri is imported on the IO dispatcher; onViewCreated builds the card list
 * with its adapter, drag support and LibraryCallback handlers, then loads every card. Tapping a
 * card side reads its media on IO and opens a dialog showing an image or playing audio or video
 * with ExoPlayer. The dialog, player and player view are shared fields that hideDialog releases
 * and clears, whether the dialog is dismissed or the view is destroyed.
 */
package com.brinetix.easyhefz.drawer

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.DictionaryAdapter
import aistudio.actions.BackPressCallback
import app.dictionary.DispatchingLambda
import app.helpers.ConfirmationDialogHelper
import anki.LibraryCallback
import androidx.media3.ui.PlayerView
import anki.AnkiImporter
import anki.LibraryDialogClickListener
import anki.PlayerEventListener
import anki.importAnkiPackage
import anki.uriImport
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import binding.LibraryBinding
import app.ui.ScreenViews
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The flashcard library: the list of every card (LibraryCallback's kinds run its rows' actions),
 * and an import menu that takes an Anki deck through the document picker or leads to the other-set
 * (zip) import screen.
 */
class LibraryFragment : Fragment() {
    lateinit var database: AppDatabase
    /**
     * Registered in onCreate because result launchers must be registered before the fragment is
     * started; launching it opens the system document picker for the given MIME types.
     */
    lateinit var filePicker: ActivityResultLauncher<Array<String>>
    @JvmField var binding: LibraryBinding? = null

    // The media viewer of a card side: its dialog, player and the size of the video it shows.
    @JvmField
    var mediaDialog: Dialog? = null
    @JvmField
    var playerView: PlayerView? = null
    var player: ExoPlayer? = null
    /**
     * Both stay 0 until the player reports a size; updateFullscreenLayout does nothing while
     * either is 0.
     */
    @JvmField
    var videoWidth = 0
    @JvmField
    var videoHeight = 0
    @JvmField
    var isFullscreen = false

    // The entry picked from the library's list dialog (aistudio.view.DialogClickListener kind 2):
    // its name, -1 for the first entry and -2 for any other, and the views that show it.
    @JvmField
    var selectedName: String? = null
    @JvmField
    var selectedIndex = 0
    @JvmField
    var screenViews: ScreenViews? = null

    // The card list: its adapter, the cards last loaded, and the deck a titled list names.
    lateinit var adapter: DictionaryAdapter
    lateinit var confirmationDialogHelper: ConfirmationDialogHelper
    @JvmField
    var flashcards: List<Flashcard> = emptyList()
    @JvmField
    var deckName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        database = AppDatabase.getDatabase(requireContext())
        // The picked document is imported off the main thread; a cancelled pick gives null.
        filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // This is the fragment's lifecycleScope, not the view's, so an import keeps
                // running if the view is destroyed partway and is cancelled only with the
                // fragment.
                lifecycleScope.launch(Dispatchers.IO) { uriImport(this@LibraryFragment, uri) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LibraryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding!!
        views.importButton.setOnClickListener { showImportMenu() }
        // Only the list form's views that the library's callbacks use are given.
        screenViews = ScreenViews(null, views.cardList, null, null, null, null, null, views.editText, null, null, views.titleText, null, views.emptyText, null)
        confirmationDialogHelper = ConfirmationDialogHelper(requireContext(), this)
        adapter = DictionaryAdapter(LibraryCallback(this, 0), LibraryCallback(this, 1), LibraryCallback(this, 2), DispatchingLambda(3, this))
        views.cardList.layoutManager = LinearLayoutManager(requireContext())
        views.cardList.adapter = adapter
        ItemTouchHelper(adapter.dragCallback).attachToRecyclerView(views.cardList)
        // Back clears a typed search first, then leaves for home (kind 5).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(5, this))
        // Runs last, once the adapter and screen views exist, because the load's callbacks fill
        // them.
        loadFlashcards()
    }

    /**
     * Every card in its saved order: kept (kind 3) and shown while no search is typed (kind 5); the
     * load ends with the view, whose views kind 5 fills.
     */
    fun loadFlashcards() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Sorted by orderIndex ascending on the IO dispatcher; sortedBy is stable, so equal
            // indexes keep the DAO's order. Example: orderIndex 2, 0, 1 comes back as 0, 1, 2.
            val cards = withContext(Dispatchers.IO) { database.flashcardDao.getAllFlashcards().sortedBy { it.orderIndex } }
            LibraryCallback(this@LibraryFragment, 3).invoke(cards)
            LibraryCallback(this@LibraryFragment, 5).invoke(cards)
        }
    }

    /** A titled list (kind 4: every card of the deck). */
    fun showList(title: String, cards: List<Flashcard>) {
        // Callable only while the view exists: screenViews is null outside it, and the !! then
        // throws.
        screenViews!!.titleText.text = title
        adapter.setItems(cards)
    }

    override fun onDestroyView() {
        // hideDialog is also called directly so the player is released during teardown; when the
        // dismiss listener calls it as well, it only resets fields that are already null.
        mediaDialog?.dismiss()
        hideDialog()
        super.onDestroyView()
        binding = null
        screenViews = null
    }

    /** Fits the player view to the video's aspect ratio inside the screen. */
    fun updateFullscreenLayout() {
        val view = playerView ?: return
        if (videoWidth == 0 || videoHeight == 0) return
        val metrics = view.resources.displayMetrics
        // The smaller ratio keeps the whole video on screen. Example: on a 1080x2400 screen a
        // 1920x1080 video gives ratios 0.5625 and about 2.22, so scale is 0.5625 and the view
        // becomes 1080x607 after truncation.
        val scale = minOf(metrics.widthPixels.toFloat() / videoWidth, metrics.heightPixels.toFloat() / videoHeight)
        val params = view.layoutParams ?: return
        params.width = (videoWidth * scale).toInt()
        params.height = (videoHeight * scale).toInt()
        view.layoutParams = params
    }

    /** The media dialog was dismissed: its player is released and its views dropped. */
    fun hideDialog() {
        // Releasing frees the player's resources; clearing the fields lets the next dialog start
        // with no player and makes a repeated call do nothing more than reset fields.
        player?.release()
        player = null
        playerView = null
        mediaDialog = null
        isFullscreen = false
    }

    /**
     * A card side tapped in the library list (DispatchingLambda case 3): that side's media item is
     * read off the main thread and shown in the media dialog; a side without media shows nothing.
     */
    fun onFlashcardSideClick(flashcardId: Int, side: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val item = database.mediaItemDao.getMediaItemsForCard(flashcardId, side) ?: return@launch
            // Back on the main thread, because showMediaDialog creates views, a dialog and an
            // ExoPlayer.
            withContext(Dispatchers.Main) { showMediaDialog(item) }
        }
    }

    /**
     * The media dialog: the item's image, else a player for its video or audio (its size reaches
     * updateFullscreenLayout through PlayerEventListener kind 1); dismissing it releases the player.
     */
    fun showMediaDialog(item: MediaItem) {
        // Returns quietly when the fragment is no longer attached, as when the IO read finishes
        // after the fragment has left its host.
        val context = context ?: return
        // Imported paths are preferred over captured ones, and an image wins over any video or
        // audio. Example: an item with both imagePath and audioPath shows only the image.
        val image = item.imagePath ?: item.capturedImagePath
        val media = item.videoPath ?: item.capturedVideoPath ?: item.audioPath ?: item.recordedAudioPath
        val dialog = Dialog(context)
        if (image != null) {
            dialog.setContentView(ImageView(context).apply { setImageURI(Uri.parse(image)) })
        } else if (media != null) {
            val exoPlayer = ExoPlayer.Builder(context).build()
            exoPlayer.addListener(PlayerEventListener(1, this))
            exoPlayer.setMediaItem(androidx.media3.common.MediaItem.fromUri(media))
            exoPlayer.prepare()
            exoPlayer.play()
            val view = PlayerView(context)
            view.player = exoPlayer
            player = exoPlayer
            playerView = view
            dialog.setContentView(view)
        } else {
            // With neither an image nor a media path no dialog is shown, and the Dialog created
            // above is dropped unshown.
            return
        }
        // Set before show, so dismissing by Back or an outside tap also releases the player.
        dialog.setOnDismissListener { hideDialog() }
        mediaDialog = dialog
        dialog.show()
    }

    /** Item 0 is the Anki import (help dialog, then the picker), item 1 the other-set screen. */
    fun showImportMenu() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("وارد کردن")
            .setItems(arrayOf("وارد کردن از Anki", "وارد کردن مجموعه دیگر"), LibraryDialogClickListener(this, 0))
            .show()
    }

    companion object {
        /** Imports the deck at [uri], then reports the card count and deck name, or the failure. */
        @JvmStatic
        suspend fun importUri(fragment: LibraryFragment, uri: Uri) {
            val result = importAnkiPackage(AnkiImporter(fragment.requireContext().applicationContext, fragment.database), uri)
            // Only the toasts switch to the main thread; the import itself stays on whatever
            // dispatcher called this.
            withContext(Dispatchers.Main) {
                if (result != null) {
                    Toast.makeText(fragment.requireContext(), "${result.first} کارت از «${result.second}» وارد شد.", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(fragment.requireContext(), "خطا در وارد کردن فایل Anki.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
