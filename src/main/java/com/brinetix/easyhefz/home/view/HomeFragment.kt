/*
 * Runs the home screen of the flashcard list. onViewCreated creates the database, API service,
 * notification channels and helpers, plus two view models. It hands one shared list adapter to the
 * edit, multi-select and UI managers, then attaches observers that push cards, chapters, card sets
 * and AI-generation state into the views. Callbacks from the four implemented listener interfaces
 * are forwarded to dialogManager, homeViewModel, mediaManager or mediaHandler. Toasts pass through
 * a per-message throttle kept in lastToastTimes. The view binding exists only between onCreateView
 * and onDestroyView, and onDestroyView also releases the player.
 */
package com.brinetix.easyhefz.home.view

import editing.DictionaryBinding

import app.aigeneration.callbacks.ApiCompat

import app.helpers.AlarmHelper
import app.helpers.DialogManager
import helpers.StoreRepository
import app.helpers.TtsRepository
import app.helpers.ConfirmationDialogHelper

import dialogs.FlashcardActionListener

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import dialogs.ChapterSelectionDialogHelper
import app.media3.UiManager

import app.flashcard.multiselect.MultiSelectManager

import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.data.flashcard.repository.SpeechRepository

import app.chapters.ActionLambda

import app.flashcard.view.AddMediaDialog
import app.flashcard.view.ControlsHolder
import app.flashcard.view.FullscreenController
import sections.PlayerControls
import app.flashcard.view.ToolbarStateHolder

import flashcards.limit.HomeViewModel
import viewmodel.HomeViewModelFactory

import app.dictionary.ViewModelFactory2
import app.wellevex.ApiRepository

import app.flashcard.ui.DismissAction

import app.channels.NotificationChannelSetup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Job

import app.ui3.MediaItemBinder

import app.media2.MediaActions
import app.media2.AddMediaDialogHelper
import app.media2.MediaSelectionListener
import app.media2.MediaItemActions
import app.media2.MediaLauncher
import app.media2.NotificationChannels
import app.media2.TemporaryMediaData
import app.media2.MediaManager
import app.media2.ValueHolder

import app.wellevex.WelleVexViewModel

import app.home.tasks.homeCardsRefreshCoroutine

/**
 * Most collaborators below are lateinit and are assigned only in onViewCreated, so any override
 * called before that throws UninitializedPropertyAccessException.
 */
class HomeFragment : Fragment(),
    MediaActions,
    MediaItemActions,
    MediaSelectionListener,
    FlashcardActionListener {

    /**
     * Keyed by the media's side, with a null side stored under "front"; a later update for the
     * same side replaces the earlier one.
     */
    @JvmField val cardsByFront = mutableMapOf<String, TemporaryMediaData>()
    lateinit var addMediaDialogHelper: AddMediaDialogHelper
    lateinit var confirmationDialogHelper: ConfirmationDialogHelper
    lateinit var dialogManager: DialogManager


    lateinit var chapterSelectionDialogHelper: ChapterSelectionDialogHelper
    lateinit var addCardSection: AddMediaDialog
    lateinit var playerSection: FullscreenController
    lateinit var emptyStateSection: ToolbarStateHolder
    lateinit var listSection: helpers.UiManager
    lateinit var headerSection: ControlsHolder

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! calls in onViewCreated rely
     * on onCreateView having run first.
     */
    private var binding: MediaItemBinder? = null

    /**
     * Set to true by both chapter callbacks below whenever a chapter is chosen or created.
     */
    private var chapterChanged = false

    /**
     * The dismiss action goes to the view model together with the chapter.
     */
    override fun onEditChapter(chapter: Chapter, dismissAction: DismissAction?) {
        homeViewModel.onChapterSelected(chapter, dismissAction)
    }

    lateinit var mediaHandler: MediaLauncher

    @JvmField var pendingRefresh = false
    /** The next list refresh scrolls to the top and shows the header (AnimationEndTask kind 10). */
    @JvmField var scrollToTopPending = false
    /** The same flag under the name homeCardsRefreshCoroutine reads and clears. */
    var shouldScrollToTopAndReveal by this::scrollToTopPending
    /**
     * Maps each message text to the epoch millis when it was last shown; it is cleared in
     * onDestroyView, so a show-once message can appear again after the view is recreated.
     */
    private val lastToastTimes = mutableMapOf<String, Long>()

    /**
     * The selected chapter id is saved under "lastSelectedChapterId" in "FlashcardAppPrefs";
     * apply() writes asynchronously. The context comes from initializationManager, so this needs
     * onViewCreated to have finished.
     */
    override fun onChapterSelected(chapterId: Int) {
        homeViewModel.selectChapter(chapterId)
        val sharedPref = (initializationManager.context as Context).getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putInt("lastSelectedChapterId", chapterId)
            apply()
        }
        chapterChanged = true
    }

    /**
     * A newly created chapter becomes the current one and is remembered in the same preference key
     * as a selected chapter.
     */
    override fun onChapterCreated(newChapterId: Int) {
        homeViewModel.selectChapter(newChapterId)
        val sharedPref =
            (initializationManager.context as Context).getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putInt("lastSelectedChapterId", newChapterId)
            apply()
        }
        chapterChanged = true
    }

    override fun onMoveChapter(
        chapter: Chapter,
        callback: ActionLambda?
    ) {
        dialogManager.chapterDialogs.moveChapter(chapter, callback)
    }

    /**
     * For example, a side of null is stored as "front" and a side of "back" as "back"; the
     * add-card previews are then redrawn from the updated map.
     */
    override fun updateTemporaryData(mediaData: TemporaryMediaData) {
        val key = mediaData.side ?: "front"
        cardsByFront[key] = mediaData
        addCardSection.refreshMediaPreviews()
    }

    override fun onFlashcardUpdated(flashcard: Flashcard) {
        homeViewModel.updateFlashcard(flashcard)
    }


    /**
     * Nothing is deleted here; the item goes to a confirmation dialog first.
     */
    override fun deleteItem(item: MediaItem){

        confirmationDialogHelper.showDeleteMediaDialog(item)
    }
    @JvmField var playbackHelper: Job? = null
    /**
     * Holds the latest list-refresh coroutine, so that the next cards emission can cancel it.
     */
    private var cardsRefresh: Job? = null

    /**
     * Gives collaborators access to the private permission helper.
     */
    fun getPermissionHelper(): StoreRepository = permissionHelper


    lateinit var apiService: ApiService

    private lateinit var database: AppDatabase

    lateinit var mediaManager: MediaManager

    private lateinit var permissionHelper: StoreRepository

    private lateinit var alarmHelper: AlarmHelper

    private lateinit var ttsRepository: TtsRepository
    lateinit var uiManager: UiManager
    private lateinit var sttRepository: SpeechRepository


    lateinit var multiSelectManager: MultiSelectManager
    lateinit var flashcardEditManager: DictionaryBinding
    lateinit var initializationManager: MediaItemBinder

    lateinit var homeViewModel: HomeViewModel
    lateinit var aiGenerationViewModel: WelleVexViewModel

    /**
     * The binding is kept in a field because onViewCreated builds every section from it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_home, container, false)
        binding = MediaItemBinder.bind(view)
        return view
    }

    /**
     * Closes the video dialog and releases the player, which ties the player's life to the view;
     * the next onViewCreated creates a new FullscreenController and player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialogManager.videoPlayerController.dialog?.dismiss()
        playerSection.player.release()
        lastToastTimes.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        permissionHelper = StoreRepository(this)
        database = AppDatabase.getInstance(requireContext())
        apiService = ApiClient.createApiService(requireContext())

        val context = requireContext()
        // NotificationChannel exists only from API 26, so each channel block is guarded;
        // re-creating a channel with an existing id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompat.ensureChannelSupport()
            val name = NotificationChannels.createSignalrChannel().also {
                NotificationChannels.describeServerNotificationChannel(it)
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(name)
        }
        // Creates the word reminder channel on the same API guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompat.ensureChannelSupport()
            val name = NotificationChannels.createWordReminderChannel().also {
                NotificationChannels.describeBackupReminderChannel(it)
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(name)
        }
        // The night summary and summary playback channels are built first and then registered with
        // one manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompat.ensureChannelSupport()
            val dailySummaryChannel = NotificationChannels.createNightSummaryChannel().apply {
                NotificationChannelSetup.configureNightSummaryChannel(this)
            }

            ApiCompat.ensureChannelSupport()
            val playbackChannel = NotificationChannels.createSummaryPlaybackChannel()

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(dailySummaryChannel)
            manager.createNotificationChannel(playbackChannel)
        }
        // The backup reminder channel is configured before it is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompat.ensureChannelSupport()
            val name = NotificationChannels.createBackupReminderChannel().also { channel ->
                NotificationChannelSetup.configureBackupReminderChannel(channel)
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(name)
        }
        alarmHelper = AlarmHelper(requireContext())

        ttsRepository = TtsRepository(requireContext())

        sttRepository = SpeechRepository(requireContext())

        // The AI-generation view model gets its repository from the API service created above.
        val factory = ViewModelFactory2(2, requireActivity().application, ApiRepository(apiService))
        aiGenerationViewModel = ViewModelProvider(this, factory).get(WelleVexViewModel::class)

        // The player controller must exist before MediaManager, because MediaManager takes its
        // player.
        playerSection = FullscreenController(requireContext(), binding!!)
        mediaManager = MediaManager(requireContext(), playerSection.player, database, lifecycleScope)
        val sharedViewModelFactory = HomeViewModelFactory(
            requireActivity().application,
            database,
            mediaManager,
            alarmHelper,
            ttsRepository
        )
        // The factory supplies the database, media manager, alarm and TTS helpers; the view model
        // is scoped to this fragment, not to the activity.
        homeViewModel = ViewModelProvider(this, sharedViewModelFactory).get(HomeViewModel::class)

        headerSection = ControlsHolder(binding!!)
        emptyStateSection = ToolbarStateHolder().apply {
            initialize(binding!!)
        }
        listSection = helpers.UiManager(requireContext(), binding!!)

        // The close lambda reads uiManager only when the player closes, by which time the next
        // statements have assigned it.
        PlayerControls(playerSection) {
            uiManager.onPlayerClosed()
        }

        uiManager = UiManager(requireActivity() as AppCompatActivity, binding!!, mediaManager)
        addMediaDialogHelper = AddMediaDialogHelper(requireContext(), mediaManager, this)
        mediaHandler = MediaLauncher(this, addMediaDialogHelper, mediaManager)

        confirmationDialogHelper = ConfirmationDialogHelper(requireContext(), this)
        chapterSelectionDialogHelper = ChapterSelectionDialogHelper(requireContext(), database, this, this, false)

        addCardSection = AddMediaDialog(
            this,
            binding!!,
            homeViewModel,
            aiGenerationViewModel,
            mediaManager,
            getPermissionHelper(),
            addMediaDialogHelper
        )
        // The add button opens the add-card UI built just above.
        binding!!.addButton.setOnClickListener { addCardSection.setupUI() }
        // The dialog manager receives the list adapter and this fragment as its listener.
        dialogManager = DialogManager(this, requireContext(), database, homeViewModel, mediaManager, addMediaDialogHelper, sttRepository, listSection.adapter, this)
        multiSelectManager = MultiSelectManager(binding!!, dialogManager, uiManager)
        flashcardEditManager = DictionaryBinding(homeViewModel, dialogManager, confirmationDialogHelper, emptyStateSection, this)
        // One adapter instance is shared by the edit manager, the multi-select manager and
        // uiManager, so edits and selections act on the list that is shown. listSection gets those
        // managers back.
        val adapter = listSection.adapter
        flashcardEditManager.setAdapter(adapter)
        multiSelectManager.adapter = adapter
        uiManager.adapter = adapter
        listSection.editManager = flashcardEditManager
        listSection.multiSelectManager = multiSelectManager
        // Built after the header, empty state and uiManager sections, because it takes them as
        // arguments.
        initializationManager = MediaItemBinder(
            requireContext(),
            lifecycleScope,
            database,
            homeViewModel,
            headerSection,
            emptyStateSection,
            uiManager
        )

        headerSection.cardSetButton.setOnClickListener { dialogManager.showCardSetManagementDialog() }
        headerSection.chapterButton.setOnClickListener { dialogManager.showChapterManagementDialog() }

        uiManager.setupFabMenu(listSection.recyclerView)

        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView. Each cards
        // emission updates the list and button states before the refresh starts.
        homeViewModel.cards.observe(viewLifecycleOwner) { cards ->
            listSection.submitList(cards)

            uiManager.updateButtonStates()
            // The list, empty state, header and today's count follow the cards (HomeFragmentCallback kind 3);
            // a refresh still running for an older list is cancelled, so it cannot put that list back.
            cardsRefresh?.cancel()
            cardsRefresh = lifecycleScope.launch { homeCardsRefreshCoroutine(this@HomeFragment, cards) }
        }
        homeViewModel.chapters.observe(viewLifecycleOwner) {
            chapters -> headerSection.showChapters(chapters)
        }
        homeViewModel.cardSets.observe(viewLifecycleOwner) {
            cardSets -> dialogManager.updateCardSets(cardSets)
        }

        aiGenerationViewModel.isGenerating.observe(viewLifecycleOwner) {
            isGenerating -> uiManager.setGenerating(isGenerating)
        }
        aiGenerationViewModel.resultUpdate.observe(viewLifecycleOwner) { update ->
            homeViewModel.applyAiResult(update)
        }
        aiGenerationViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage -> showMessage(errorMessage) }
        aiGenerationViewModel.toastMessage.observe(viewLifecycleOwner) { message -> showMessage(message) }
        aiGenerationViewModel.progress.observe(viewLifecycleOwner) { progress ->
            uiManager.showGenerationProgress(progress)
        }

        // Scrolls to the last edited card; the adapter returns NO_POSITION when that card is not
        // in the current list, and then nothing moves.
        homeViewModel.lastEditedCardId.observe(viewLifecycleOwner) { cardId ->
            if (cardId != null) {
                val position = listSection.adapter.getPositionFromFlashcardId(cardId)
                if (position != RecyclerView.NO_POSITION) listSection.recyclerView.scrollToPosition(position)
            }
        }

        // Each message of the list's and the chapter dialog's jobs is shown once (its holder's flag marks it taken).
        homeViewModel.cardMoveMessages.observe(viewLifecycleOwner) { message ->
            if (message is ValueHolder && !message.flag) {
                message.flag = true
                // The holder's value must be a String for this cast; it is shown with the 3-second
                // throttle.
                showThrottledToast(message.value as String, false)
            }
        }

        // The UI manager gets the first chance at back presses. If it does not handle one, this
        // callback disables itself for the rest of the view's life and dispatches again, so the
        // activity's default back handling runs.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!uiManager.handleBackPressed()) {
                        isEnabled = false
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        )

        // Checked once per view creation. On API 23+ the active network must report the INTERNET
        // capability; older versions use activeNetworkInfo. No active network counts as offline.
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            } else {
                false
            }
        } else {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
        // The offline notice is show-once, so it appears at most once until lastToastTimes is
        // cleared.
        if (!isConnected) {
            showThrottledToast(
                "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u0631\u062e\u06cc \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f.",
                true
            )
        }

        // Startup permissions are requested after all observers are attached.
        getPermissionHelper().requestStartupPermissions()

        // پس از آنکه تمام observerها تنظیم شدند، منطق بازگردانی اجرا می‌شود.
        initializationManager.restoreLastSelection()
    }

    /**
     * The card is read from the database on the IO dispatcher and the dialog is opened on Main; if
     * no card matches mediaItem.cardId, nothing is shown.
     */
    override fun onMediaItemSelected(mediaItem: MediaItem) {
        lifecycleScope.launch(Dispatchers.IO) {
            val cardWithAssociations = database.flashcardDao.getFlashcardById(mediaItem.cardId)
            withContext(Dispatchers.Main) {
                cardWithAssociations?.let {
                    addMediaDialogHelper.showForFlashcard(it, mediaItem)
                }
            }
        }
    }

    // A message shown "once" is never repeated; other messages are throttled to one per 3 seconds.
    fun showThrottledToast(message: String, showOnce: Boolean) {
        // Because && binds tighter than ||, a show-once message is blocked by any earlier time.
        // Other messages are blocked within 3000 ms. For example, last shown at 8000 blocks a call
        // at 10000 (a gap of 2000) and allows one at 11500 (a gap of 3500). A first call has
        // lastShown 0, so it passes.
        val currentTime = System.currentTimeMillis()
        val lastShown = lastToastTimes[message] ?: 0L
        if (showOnce && lastShown > 0L || !showOnce && currentTime - lastShown < 3000L) {
            return
        }
        // The time is recorded only when the toast is actually shown, so blocked calls do not
        // extend the window.
        lastToastTimes[message] = currentTime
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(message: String) {
        showThrottledToast(message, false)
    }

    /**
     * The request code and MIME type are passed unchanged to the media launcher.
     */
    override fun launchPicker(
        requestCode: Int,
        mimeType: String?
    ) {
        mediaHandler.launchPicker(requestCode, mimeType)
    }

    /**
     * The photo launch is passed as the callback of the camera permission check.
     */
    override fun takePhoto() {
        getPermissionHelper().checkCameraPermission {
            mediaHandler.takePhoto()
        }
    }

    /**
     * Video recording goes through the same camera permission check as photos.
     */
    override fun recordVideo() {
        getPermissionHelper().checkCameraPermission {
            mediaHandler.recordVideo()
        }
    }

    /**
     * Voice input on the add-card section is started from the audio permission check's callback.
     */
    override fun requestRecordAudioPermission() {
        getPermissionHelper().checkRecordAudioPermission {
            addCardSection.startVoiceInput()
        }
    }

    /**
     * Deletion goes through the chapter dialogs' confirmation, along with the caller's callback.
     */
    override fun onDeleteChapter(
        chapter: Chapter,
        callback: ActionLambda?
    ) {
        dialogManager.chapterDialogs.confirmDeleteChapter(chapter, callback)
    }

    /**
     * Card set deletion is also confirmed in the chapter dialogs before anything happens.
     */
    override fun onDeleteCardSet(
        cardSet: CardSet,
        dismissAction: DismissAction?
    ) {
        dialogManager.chapterDialogs.confirmDeleteCardSet(cardSet, dismissAction)
    }

    /**
     * A null category or chapter name is passed as an empty string; the chapter id is passed as it
     * is.
     */
    override fun onReviewChapter(chapter: Chapter, cardSet: CardSet) {
        findNavController().navigate(
            2131362645,
            bundleOf(
                "categoryName" to (cardSet.category ?: ""),
                "chapterName" to (chapter.name ?: ""),
                "chapterId" to chapter.chapterId
            )
        )
    }

    /**
     * Runs in lifecycleScope, so the replacement coroutine is cancelled if the fragment is
     * destroyed first.
     */
    override fun applyMediaItem(
        mediaData: TemporaryMediaData?,
        mediaItemToEdit: MediaItem
    ) {
        lifecycleScope.launch {
            mediaManager.replaceMediaItem(mediaData, mediaItemToEdit)
        }
    }

    /**
     * The selected card set and its dismiss action go to the view model.
     */
    override fun onEditCardSet(cardSet: CardSet, dismissAction: DismissAction?) {
        homeViewModel.onCardSetSelected(cardSet, dismissAction)
    }

    /**
     * Opens the media dialog for the item on its own side, with no flashcard passed.
     */
    override fun showItem(item: MediaItem) {
        addMediaDialogHelper.showDialog(null, item, item.side)
    }

    /**
     * A refresh here only closes the video player dialog, if one is open.
     */
    override fun refresh() {
        dialogManager.videoPlayerController.dialog?.dismiss()
    }
}
