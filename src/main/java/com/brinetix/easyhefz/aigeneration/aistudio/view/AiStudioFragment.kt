/*
 * Runs the AI generation screen. On each view creation it ensures several notification channels
 * exist, builds a chain of helpers around the view binding, fills two dropdowns, wires inputs,
 * tabs and buttons, and subscribes to fifteen LiveData sources. The helpers are built in
 * dependency order: UiManager wraps the binding, AiStudioDependencies bundles the view models with
 * UiManager and ReminderHelper, and AiStudioPresenter takes all of those, so the lateinit fields
 * are usable only after onViewCreated has passed each assignment. When the device lacks a
 * validated internet connection, a blocking dialog is shown. The listener overrides at the end
 * answer the chapter dialog's actions, mostly with a toast, and route chapter selection and
 * flashcard saves to AiStudioViewModel.
 */
package com.brinetix.easyhefz.aigeneration.aistudio.view

import android.app.AlarmManager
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

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import aistudio.actions.AiStudioClickListener
import actions.AiStudioCoroutine
import aistudio.actions.BackPressCallback
import aistudio.actions.RunActionCoroutine
import aistudio.actions.RunJobCoroutine
import aistudio.actions.RunTaskCoroutine
import aistudio.actions.StartJobCoroutine
import aistudio.actions.StartTaskCoroutine

import app.aigeneration.callbacks.DialogDismissListener
import app.aigeneration.callbacks.FieldTextWatcher
import app.aigeneration.callbacks.ObserverWrapper

import app.wellevex.WelleVexViewModel
import app.wellevex.AiLanguageViewModel
import app.wellevex.CardViewModel

import app.wellevex.ApiRepository
import app.chapters.ActionLambda
import app.dictionary.ViewModelFactory2
import app.flashcard.AiStudioViewModel
import app.flashcard.flashcardSaveContinuation
import app.flashcard.ui.DismissAction
import app.helpers.TtsRepository
import aistudio.view.UiManager
import dialogs.FlashcardActionListener as ButtonClickListener
import app.media2.MediaSelectionListener
import app.media2.NotificationChannels
import app.channels.NotificationChannelSetup
import dialogs.ChapterSelectionDialogHelper
import androidx.navigation.fragment.NavHostFragment
import app.ui.AiStudioBinding
import aistudio.view.AiStudioDependencies
import aistudio.view.AiStudioPresenter
import aistudio.view.AiStudioStateObserver
import aistudio.view.CopyClickListener
import aistudio.view.DialogClickHandler
import aistudio.view.ReminderHelper
import managers.TabClickListener
import helpers.StoreRepository

import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment implements both the media selection listener and the flashcard action listener, so
 * any helper given this fragment can reach the overrides at the bottom of the class.
 */
class AiStudioFragment : Fragment(), MediaSelectionListener, ButtonClickListener {

    /**
     * This is non-null only between onCreateView and onDestroyView. Every binding!! read below
     * depends on running inside that window, and a read after onDestroyView throws a
     * NullPointerException.
     */
    private var binding: AiStudioBinding? = null
    /**
     * These lateinit fields are assigned in onViewCreated. Reading one before its assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var uiManager: UiManager
    lateinit var dialogManager: ReminderHelper
    lateinit var observerManager: AiStudioDependencies
    lateinit var chapterActionHandler: AiStudioPresenter
    /** The presenter under the name the buttons' click listener reads it by (null until the view is made). */
    @JvmField
    var clickListenerManager: AiStudioPresenter? = null
    lateinit var permissionHelper: StoreRepository
    lateinit var database: AppDatabase
    lateinit var chapterSelectionDialogHelper: ChapterSelectionDialogHelper
    
    /**
     * This view model is scoped to the fragment's own ViewModelStore. It survives configuration
     * changes but is cleared when the fragment is removed, unlike aiGenerationViewModel, which
     * lives in the activity's store.
     */
    lateinit var aiStudioViewModel: AiStudioViewModel
    lateinit var aiGenerationViewModel: WelleVexViewModel

    /**
     * Both of these come from the activity's store through activityViewModels. The delegate is
     * lazy, so the instances are first fetched when AiStudioDependencies is built in
     * onViewCreated.
     */
    private val cardViewModel: CardViewModel by activityViewModels()
    private val chapterViewModel: AiLanguageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AiStudioBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Everything here runs again each time the view is recreated, for example after coming back
     * from the back stack. For that reason, listeners are set on the fresh views, and observers
     * and the back-press callback are tied to a view lifecycle owner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize ViewModel
        aiStudioViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[AiStudioViewModel::class]

        // Create notification channels
        val context = requireContext()
        // Notification channels exist only from API 26, so on older devices all four blocks are
        // skipped. Creating a channel whose ID is already registered does not reset the user's
        // settings for it, so repeating this on every view creation does not undo their choices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is described inside apply and registered last, because the manager
            // records the channel as it is at the moment of the createNotificationChannel call.
            NotificationChannels.createSignalrChannel().apply {
                NotificationChannels.describeServerNotificationChannel(this)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(this)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createWordReminderChannel().apply {
                NotificationChannels.describeBackupReminderChannel(this)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(this)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Two channels are built here. Only the first gets an extra configuration step, and
            // both are registered through a single manager lookup.
            val quizChannel = NotificationChannels.createNightSummaryChannel().apply {
                NotificationChannelSetup.configureNightSummaryChannel(this)
            }
            val summaryChannel = NotificationChannels.createSummaryPlaybackChannel()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(quizChannel)
            notificationManager.createNotificationChannel(summaryChannel)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createBackupReminderChannel().apply {
                NotificationChannelSetup.configureBackupReminderChannel(this)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(this)
            }
        }

        // Setup helpers
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // StoreRepository is given the fragment itself. Its initialize call comes only after the
        // chapter dialog helper has been built.
        permissionHelper = StoreRepository(this)

        val ttsHelper = TtsRepository(requireContext())

        // The database is fetched through the factory's getInstance with the fragment's context
        // and kept in a field for the chapter dialog helper below.
        database = AppDatabase.factory.getInstance(requireContext())

        requireContext()

        val selectionContext = requireContext()
        
        // The fragment goes in as two of the arguments, so the helper can call into the listener
        // overrides this class provides.
        chapterSelectionDialogHelper = ChapterSelectionDialogHelper(
            selectionContext,
            database,
            this,
            this,
            true
        )
        
        // Initialize permission helper
        permissionHelper.initialize()

        // Initialize AiGenerationViewModel with dependencies
        val apiService = ApiClient.createApiService(requireContext())
        // This repository feeds the view model below, which both AiStudioDependencies and
        // AiStudioPresenter take. From here on, construction order matters: UiManager needs the
        // binding, AiStudioDependencies needs UiManager and ReminderHelper, and AiStudioPresenter
        // needs AiStudioDependencies. Moving an assignment above its inputs fails at the lateinit
        // read.
        val apiRepository = ApiRepository(apiService)

        // This one is scoped to the activity's store, unlike the fragment-scoped view models, so
        // it outlives this view. The factory, and the apiRepository it carries, is used only when
        // no WelleVexViewModel is in that store yet. Otherwise the existing instance is returned.
        aiGenerationViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            ViewModelFactory2(2, requireActivity().application, apiRepository),
            requireActivity().defaultViewModelCreationExtras
        )[WelleVexViewModel::class]

        // Initialize UI manager
        uiManager = UiManager(requireContext(), binding!!)

        // Initialize dialog manager
        dialogManager = ReminderHelper(requireContext(), 0, false)

        // Initialize observer manager
        observerManager = AiStudioDependencies(
            this,
            chapterViewModel,
            cardViewModel,
            aiStudioViewModel,
            aiGenerationViewModel,
            uiManager,
            dialogManager,
            NavHostFragment.findNavController(this),
            AiStudioCoroutine(this)
        )

        // Initialize chapter action handler
        chapterActionHandler = AiStudioPresenter(
            this,
            uiManager,
            dialogManager,
            aiStudioViewModel,
            aiGenerationViewModel,
            chapterViewModel,
            chapterSelectionDialogHelper,
            observerManager
        )
        // This is set before the buttons are wired at the end of this method, so the property is
        // already non-null whenever one of those listeners can fire.
        clickListenerManager = chapterActionHandler


        // Setup UI with data from manager
        val uiBinding = uiManager.binding

        // Both cards start hidden on every new view, whatever they showed before the view was
        // recreated.
        uiBinding.firstCard.visibility = View.GONE
        uiBinding.secondCard.visibility = View.GONE

        // The mode button starts in the selected state. Its click listener is attached near the
        // end of this method.
        uiBinding.modeButton.isSelected = true

        // Both tabs share the same UiManager and differ only by their index, 0 or 1.
        uiBinding.firstTabButton.setOnClickListener(TabClickListener(uiManager, 0))
        uiBinding.secondTabButton.setOnClickListener(TabClickListener(uiManager, 1))

        // Three labels are offered. The text set below equals the middle entry, so that entry
        // appears chosen when the view opens.
        val difficulties = arrayOf(
            "\u0622\u0633\u0627\u0646",
            "\u0645\u062a\u0648\u0633\u0637",
            "\u062f\u0634\u0648\u0627\u0631"
        )
        // ArrayAdapter keeps the array's order, so position 0 is the first label. Passing false to
        // setText fills the field without running the filter, so the dropdown list does not pop
        // open on startup.
        val difficultyAdapter =
            android.widget.ArrayAdapter(
                uiManager.context,
                R.layout.layout_dropdown_menu_item,
                difficulties
            )
        (uiBinding.difficultyLayout.editText as? android.widget.AutoCompleteTextView)?.setAdapter(
            difficultyAdapter
        )
        (uiBinding.difficultyLayout.editText as? android.widget.AutoCompleteTextView)?.setText(
            "\u0645\u062a\u0648\u0633\u0637",
            false
        )

        // The preselected text set below equals the first of these three labels.
        val flashcardTypes =
            arrayOf(
                "\u0633\u0648\u0627\u0644 \u0648 \u062c\u0648\u0627\u0628 \u0645\u0639\u0645\u0648\u0644\u06cc",
                "\u0628\u0644\u0647 \u06cc\u0627 \u062e\u06cc\u0631",
                "\u0686\u0647\u0627\u0631\u06af\u0632\u06cc\u0646\u0647\u200c\u0627\u06cc"
            )
        // As with the difficulty field, the as? casts silently skip the adapter and the text,
        // rather than throwing, when the layout's edit text is not an AutoCompleteTextView.
        val typeAdapter =
            android.widget.ArrayAdapter(
                uiManager.context,
                R.layout.layout_dropdown_menu_item,
                flashcardTypes
            )
        (uiBinding.typeLayout.editText as? android.widget.AutoCompleteTextView)?.setAdapter(
            typeAdapter
        )
        (uiBinding.typeLayout.editText as? android.widget.AutoCompleteTextView)?.setText(
            "\u0633\u0648\u0627\u0644 \u0648 \u062c\u0648\u0627\u0628 \u0645\u0639\u0645\u0648\u0644\u06cc",
            false
        )

        // A single watcher instance is attached to all three inputs, so every edit in any of them
        // reaches the same object.
        val inputWatcher =
            FieldTextWatcher(
                 1,
                uiManager
            )
        uiBinding.firstInput.addTextChangedListener(inputWatcher)
        uiBinding.secondInput.addTextChangedListener(inputWatcher)
        uiBinding.thirdInput.addTextChangedListener(inputWatcher)

        // Apply initial UI state
        uiManager.applyState(uiManager.readState())

        // Each observer below pairs AiStudioStateObserver with observerManager and an integer,
        // with 0 through 14 each used once across the fifteen sources, and wraps it in
        // ObserverWrapper with 3. LiveData removes an observer when its owner is destroyed, so
        // using the view lifecycle owner stops repeated runs of this method from stacking
        // duplicate observers. A source that already holds a value delivers it once the owner is
        // started.
        observerManager.editViewModel.cardsData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    8
                ),
                3
            )
        )
        // These three sources live on the fragment-scoped view model, so after a configuration
        // change their last values are delivered again to the new view.
        aiStudioViewModel.message.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    0
                ),
                3
            )
        )
        aiStudioViewModel.chapterLabel.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    6
                ),
                3
            )
        )
        aiStudioViewModel.progress.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    7
                ),
                3
            )
        )

        // Setup observers using manager
        aiGenerationViewModel.warningData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    9
                ),
                3
            )
        )
        // The sources from here on live on the activity-scoped view model. Values set while this
        // view did not exist are still delivered when it is recreated.
        aiGenerationViewModel.dialogMessageData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    11
                ),
                3
            )
        )
        aiGenerationViewModel.isLoadingData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    12
                ),
                3
            )
        )
        aiGenerationViewModel.isGeneratingData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    13
                ),
                3
            )
        )
        aiGenerationViewModel.progressData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    14
                ),
                3
            )
        )
        // The integers do not follow source order. This source gets 1 while warningData got 9, so
        // changing a number means checking what it matches inside AiStudioStateObserver, not its
        // position here.
        aiGenerationViewModel.flashcardCountData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    1
                ),
                3
            )
        )
        aiGenerationViewModel.statusMessageData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    2
                ),
                3
            )
        )
        aiGenerationViewModel.messageData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    3
                ),
                3
            )
        )
        aiGenerationViewModel.answerTextData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    4
                ),
                3
            )
        )
        aiGenerationViewModel.explanationData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    5
                ),
                3
            )
        )
        aiGenerationViewModel.hintData.observe(
            observerManager.fragment.viewLifecycleOwner,
            ObserverWrapper(
                AiStudioStateObserver(
                    observerManager,
                    10
                ),
                3
            )
        )

        // Check connectivity using Android's ConnectivityManager
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and up, both INTERNET and VALIDATED are required. For example, a Wi-Fi network
        // behind a sign-in page that has not passed validation reports INTERNET without VALIDATED
        // and counts as offline.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For API 23+
            val network = connectivityManager.activeNetwork
            // A null active network or null capabilities leave networkCapabilities null, and the
            // == true test turns that into false. The second hasCapability call is reached only
            // when the first returned true, so networkCapabilities is non-null there.
            val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            // For API < 23
            @Suppress("DEPRECATION")
            val info = connectivityManager.activeNetworkInfo
            // Older devices fall back to NetworkInfo, which has no validation state, so a
            // connected but unvalidated network counts as online on them.
            info != null && info.isConnected
        }
        // The dialog only informs the user. The rest of onViewCreated still runs, so the screen is
        // fully wired whether or not the dialog appears.
        if (!isConnected) {
            val titleView =
                dialogManager.createTextView(
                    "\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0648\u0631\u062f \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a"
                )

            MaterialAlertDialogBuilder(dialogManager.context).run {
                setCustomTitle(titleView)
                setMessage(
                    "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0648\u06cc\u0698\u06af\u06cc\u200c\u0647\u0627\u06cc \u0647\u0648\u0634 \u0645\u0635\u0646\u0648\u0639\u06cc\u060c \u0644\u0637\u0641\u0627\u064b \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f."
                )

                setPositiveButton(
                    "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0634\u0628\u06a9\u0647",
                    DialogClickHandler(0, dialogManager)
                )
                setNegativeButton(
                    "\u0644\u063a\u0648",
                    DialogDismissListener(3)
                )
                // With cancelable off, back presses and taps outside the dialog do not close it.
                // Only its two buttons do.
                setCancelable(false)
                // This dialog is not stored in uiManager.dialog, so onDestroyView does not dismiss
                // it.
                show()
            }
        }

        // Hide and reset the switch
        uiBinding.optionSwitch.visibility = View.GONE
        // The switch is hidden and unchecked on each new view.
        uiBinding.optionSwitch.isChecked = false

        // The four buttons share AiStudioClickListener with this fragment and differ only by an
        // index from 0 to 3. The copy buttons below use CopyClickListener with 0 and 1 the same
        // way.
        binding!!.extraButton.setOnClickListener(
            AiStudioClickListener(
                this,
                0
            )
        )
        binding!!.actionButton.setOnClickListener(
            AiStudioClickListener(
                this,
                1
            )
        )
        binding!!.submitButton.setOnClickListener(
            AiStudioClickListener(
                this,
                2
            )
        )
        binding!!.modeButton.setOnClickListener(
            AiStudioClickListener(
                this,
                3
            )
        )

        uiBinding.copyShortButton.setOnClickListener(CopyClickListener(uiManager, 0))
        // The back-press callback after this line is bound to viewLifecycleOwner. The dispatcher
        // drops it when the view is destroyed, so a recreated view adds exactly one new callback.
        uiBinding.copyFullButton.setOnClickListener(CopyClickListener(uiManager, 1))

        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(0, this)
        )

    }

    override fun onDestroyView() {
        // super runs first, and the cleanup follows so that no dialog window or binding is kept
        // once the view is gone.
        super.onDestroyView()
        // Only the dialog held in uiManager.dialog is closed here, and the call is skipped when
        // that field is null.
        uiManager.dialog?.dismiss()
        uiManager.dialog = null
        // From here on, any binding!! read throws until onCreateView runs again.
        binding = null
    }

    /**
     * The selected media item is not used.
     */
    override fun onMediaItemSelected(mediaItem: MediaItem) {
        // Fails when the view model has not been initialized yet
        aiStudioViewModel
    }

    /**
     * Editing, deleting and moving are refused on this screen with a toast. The passed action is
     * still handed to a coroutine on lifecycleScope, which is cancelled when the fragment is
     * destroyed.
     */
    override fun onEditChapter(
        chapter: Chapter,
        dismissAction: DismissAction
    ) {
        showToast("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0641\u0635\u0644 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0645\u06a9\u0627\u0646\u200c\u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a.")
        // lifecycleScope launches on the main dispatcher, and the toast has already been queued
        // before the block starts.
        lifecycleScope.launch(
            block = RunActionCoroutine(
                dismissAction
            )
        )
    }

    override fun onEditCardSet(
        cardSet: CardSet,
        dismissAction: DismissAction
    ) {
        showToast("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062f\u0633\u062a\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0645\u06a9\u0627\u0646\u200c\u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a.")
        // Each refusal wraps its passed action in its own coroutine class, so changing one class
        // leaves the other callbacks untouched.
        lifecycleScope.launch(
            block = RunTaskCoroutine(
                dismissAction
            )
        )
    }

    /**
     * This callback receives an ActionLambda rather than a DismissAction, as onMoveChapter does.
     */
    override fun onDeleteChapter(
        chapter: Chapter,
        action: ActionLambda
    ) {
        showToast("\u062d\u0630\u0641 \u0641\u0635\u0644 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0645\u06a9\u0627\u0646\u200c\u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a.")
        lifecycleScope.launch(
            block = StartJobCoroutine(
                action
            )
        )
    }

    override fun onDeleteCardSet(
        cardSet: CardSet,
        dismissAction: DismissAction
    ) {
        showToast("\u062d\u0630\u0641 \u062f\u0633\u062a\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0645\u06a9\u0627\u0646\u200c\u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a.")
        lifecycleScope.launch(
            block = StartTaskCoroutine(
                dismissAction
            )
        )
    }

    override fun onMoveChapter(
        chapter: Chapter,
        action: ActionLambda
    ) {
        showToast("\u0627\u0646\u062a\u0642\u0627\u0644 \u0641\u0635\u0644 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0645\u06a9\u0627\u0646\u200c\u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a.")
        lifecycleScope.launch(
            block = RunJobCoroutine(
                action
            )
        )
    }

    /**
     * The save is launched in the view model's scope on Dispatchers.IO rather than in
     * lifecycleScope. It runs off the main thread and is not cancelled when the view is destroyed.
     * It stops only when aiStudioViewModel is cleared.
     */
    override fun onFlashcardUpdated(flashcard: Flashcard) {
        aiStudioViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { aiStudioViewModel.flashcardSaveContinuation(flashcard) }
        )
    }

    /**
     * The selection reaches the view model before the toast. With a chapterId of 7, the toast text
     * carries 7 after its fixed prefix.
     */
    override fun onChapterSelected(chapterId: Int) {
        aiStudioViewModel.selectChapter(chapterId)
        showToast("\u0641\u0635\u0644 \u0628\u0627 ID: $chapterId \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f.")

    }

    override fun onReviewChapter(
        chapter: Chapter,
        cardSet: CardSet
    ) {
        // Review is not available from here. Only a toast is shown, and chapter and cardSet go
        // unused.
        showToast("\u0645\u0631\u0648\u0631 \u0641\u0635\u0644 \u0627\u0632 \u0627\u06cc\u0646\u062c\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a.")
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so callers
     * must reach this method only while the fragment is attached.
     */
    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * This follows the same path as onChapterSelected: the new chapter becomes the selected one,
     * and then a toast shows its ID.
     */
    override fun onChapterCreated(chapterId: Int) {
        aiStudioViewModel.selectChapter(chapterId)
        showToast("\u0641\u0635\u0644 \u062c\u062f\u06cc\u062f \u0628\u0627 ID: $chapterId \u0627\u06cc\u062c\u0627\u062f \u0648 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f.")
    }

    /** The chapter dialog's messages are shown as toasts. */
    override fun showMessage(message: String) = showToast(message)
}
