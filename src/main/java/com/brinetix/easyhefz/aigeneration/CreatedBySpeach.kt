/*
 * A fragment that drives an audio recording held in mediaRecorder, mirrors its state in the layout
 * and in an ongoing notification, and hands the finished file to TranscribeAndGenerate.
 * onViewCreated builds the collaborators, registers a receiver for recording-control broadcasts,
 * wires the buttons and observes the view model's LiveData. Recording state lives in isRecording,
 * isPaused, pausedElapsedMs and audioFilePath. Pause, resume and stop change those fields first
 * and then call updateRecordingNotification, so the buttons and the notification follow the new
 * state. Chapter and set management callbacks only show a message and run the given back action,
 * while selecting or creating a chapter stores its id and persists it to shared preferences.
 */
package com.brinetix.easyhefz.aigeneration

import dialogs.ChapterSelectionDialogHelper
import app.wellevex.WelleVexViewModel
import app.wellevex.AiLanguageViewModel
import app.aigeneration.callbacks.ApiCompat
import app.aigeneration.callbacks.SpeechClickListener
import app.aigeneration.callbacks.SpeechUiCallback
import app.aigeneration.callbacks.ObserverWrapper
import app.aigeneration.callbacks.ActionReceiver
import app.aigeneration.callbacks.CreateSetForChapter
import app.aigeneration.callbacks.loadLastChapterSetCount
import app.aigeneration.callbacks.runSpeechGeneration
import app.aigeneration.callbacks.TranscribeAndGenerate
import app.chapters.ActionLambda
import app.helpers.CreatedBySpeachBinding
import app.wellevex.ApiRepository
import helpers.Callback0
import dialogs.FlashcardActionListener
import app.media2.MediaManager
import app.media2.MediaSelectionListener
import app.flashcard.ui.DismissAction
import app.dictionary.ViewModelFactory2
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.data.flashcard.repository.SpeechRepository
import com.brinetix.easyhefz.MainActivity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RemoteViews
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class CreatedBySpeach : Fragment(), FlashcardActionListener, MediaSelectionListener {

    private var _binding: CreatedBySpeachBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this type gets
     * the same instance.
     */
    val sharedViewModel: AiLanguageViewModel by activityViewModels()

    lateinit var apiService: ApiService
    lateinit var aiGenerationViewModel: WelleVexViewModel
    lateinit var flashcardRepository: SpeechRepository

    var alertDialog: AlertDialog? = null

    lateinit var database: AppDatabase

    lateinit var mediaManager: MediaManager
    lateinit var chapterSelectionDialogHelper: ChapterSelectionDialogHelper
    lateinit var exoPlayer: ExoPlayer

    /**
     * Supplies the context and the action PendingIntents that updateRecordingNotification puts on
     * the notification buttons.
     */
    lateinit var notificationHelper: Callback0

    private val TAG = "CreatedBySpeechFragment"
    private val PREF_LAST_SELECTED_CHAPTER_ID = "lastSelectedChapterId"

    /**
     * Stays 1 until onChapterSelected or onChapterCreated replaces it.
     */
    @JvmField var selectedChapterId: Int = 1

    @JvmField var mediaRecorder: MediaRecorder? = null
    @JvmField var isRecording = false
    @JvmField var isPaused = false
    lateinit var recordingControlReceiver: ActionReceiver


    /**
     * Chronometer time captured at pause. For example, pausing at 12 seconds stores 12000, and
     * resumeRecording sets the base to now minus 12000 so the display continues from 0:12.
     */
    var pausedElapsedMs: Long = 0L

    /**
     * Null means there is no usable recording. stopRecording clears it when the recorder fails to
     * stop, and both the generate button and transcribeAudio check it.
     */
    @JvmField var audioFilePath: String? = null


    companion object {
        /**
         * Example: a null chapter, an empty set and a size of 5 give the fallback chapter label in
         * the selection-prompt form ending in "(5)". It writes through the given fragment's
         * binding, so that fragment's view must exist.
         */
        fun updateSetButtonText(speach: CreatedBySpeach, chapter: String?, set: String?, flashcardSize:Int) {
            val chapterName = chapter ?: "پیش‌فرض"
            val displayText = if (!set.isNullOrEmpty()) {
                "دسته: $chapterName - $set (${flashcardSize})"
            } else {
                "انتخاب دسته: $chapterName (${flashcardSize})"
            }
            speach.binding.selectSetButton.text = displayText
            speach.binding.selectSetButton.isSelected = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = CreatedBySpeachBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showMessage(message: String) {

        // Delegates to mediaManager, which is lateinit and only assigned in onViewCreated; calling
        // this earlier throws UninitializedPropertyAccessException.
        mediaManager.showMessage(message)
    }


    override fun onMediaItemSelected(mediaItem: MediaItem) {

    }

    override fun onFlashcardUpdated(flashcard: Flashcard) {

    }

    /**
     * Reviewing is not offered here, so the callback only informs the user.
     */
    override fun onReviewChapter(chapter: Chapter, cardSet: CardSet) {

        showMessage("مرور فصل از اینجا در دسترس نیست.")
    }

    override fun onEditChapter(chapter: Chapter, backToChaptersAction: DismissAction) {

        showMessage("ویرایش فصل از این بخش امکان‌پذیر نیست.")

        // The back action runs in lifecycleScope, so it is cancelled if the fragment's lifecycle
        // ends before it runs.
        lifecycleScope.launch {

            backToChaptersAction()
        }
    }

    override fun onMoveChapter(
        chapter: Chapter,
        backToSetsAction: ActionLambda
    ) {

        showMessage("انتقال فصل از این بخش امکان‌پذیر نیست.")

        lifecycleScope.launch {
            backToSetsAction()
        }
    }

    override fun onDeleteChapter(chapter: Chapter, backAction: ActionLambda) {

        showMessage("حذف فصل از این بخش امکان‌پذیر نیست.")

        lifecycleScope.launch {
            backAction()
        }
    }

    override fun onEditCardSet(
        cardSet: CardSet,
        backToSetsAction: DismissAction
    ) {

        showMessage("برای ویرایش دسته، لطفا از بخش کتابخانه اقدام کنید.")

        lifecycleScope.launch {
            backToSetsAction()
        }
    }

    override fun onDeleteCardSet(cardSet: CardSet, backAction: DismissAction) {

        showMessage("حذف دسته از این بخش امکان‌پذیر نیست.")

        lifecycleScope.launch {
            backAction()
        }
    }

    /**
     * The id is stored before the coroutine starts, so selectedChapterId already holds it when
     * runSpeechGeneration runs. The message and the preference save do not wait for that work to
     * finish.
     */
    override fun onChapterSelected(id: Int) {
        selectedChapterId = id
        lifecycleScope.launch {

            runSpeechGeneration(id)
        }
        showMessage("فصل با ID: $id انتخاب شد.")
        saveLastSelectedChapter(id)
    }

    /**
     * Same order as onChapterSelected, but a set is created for the new chapter instead of running
     * generation.
     */
    override fun onChapterCreated(id: Int) {
        selectedChapterId = id
        lifecycleScope.launch {

            CreateSetForChapter(this@CreatedBySpeach,id).run()
        }
        showMessage("فصل جدید با ID: $id ایجاد و انتخاب شد.")
        saveLastSelectedChapter(id)
    }

    fun saveLastSelectedChapter(chapterId: Int) {
        // The file name and key pair with whatever reads the last chapter back. apply() writes to
        // disk asynchronously, and requireContext throws if the fragment is detached.
        val sharedPrefs = requireContext().getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
        sharedPrefs.edit().putInt(PREF_LAST_SELECTED_CHAPTER_ID, chapterId).apply()
        Log.d(TAG, "Last selected chapter ID saved: $chapterId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The offline check only shows the dialog; the rest of the setup still runs.
        if (!isOnline()) {

            showInternetRequiredDialog()

        }

        apiService = ApiClient.createApiService(requireContext())
        val apiRepository = ApiRepository(apiService)

        val factory = ViewModelFactory2(2, requireActivity().application, apiRepository)
        // Obtained through the activity, so the same WelleVexViewModel is shared with other users
        // of this provider in that activity.
        aiGenerationViewModel = ViewModelProvider(requireActivity(), factory)[WelleVexViewModel::class.java]


        database = AppDatabase.getDatabase(requireContext())

        // A new player is built for each view and released in onDestroyView.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()

        mediaManager = MediaManager(requireContext(), exoPlayer, database, lifecycleScope)

        chapterSelectionDialogHelper = ChapterSelectionDialogHelper(
            requireContext(),
            database,
            this,
            this,
            true)


        flashcardRepository = SpeechRepository(requireContext())

        notificationHelper = Callback0(requireContext(), 7)

        binding.selectSetButton.isSelected = true

        // The receiver gets this fragment so broadcast actions can call back into the recording
        // methods.
        recordingControlReceiver = ActionReceiver(0, this)

        val filter = IntentFilter("com.sampledev.easyhefz.ACTION_RECORDING_CONTROL")

        // With RECEIVER_NOT_EXPORTED, only broadcasts from this app reach the receiver. The
        // registration must be paired with the unregisterReceiver call in onDestroyView.
        ContextCompat.registerReceiver(
            requireContext(),
            recordingControlReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )


        // Every button shares SpeechClickListener, and the integer code selects which action that
        // listener performs for this fragment.
        binding.actionButton.setOnClickListener(SpeechClickListener(this, 4))

        binding.selectSetButton.setOnClickListener(SpeechClickListener(this, 1))

        binding.recordButton.setOnClickListener(SpeechClickListener(this, 2))

        binding.pauseResumeButton.setOnClickListener(SpeechClickListener(this, 3))

        binding.generateButton.setOnClickListener(SpeechClickListener(this, 0))



        // Count choices are the strings "1" to "50". The default is set with filter=false so
        // setting the text does not open or filter the dropdown.
        val itemNum = (1..50).map { it.toString() }.toTypedArray()
        val numAdapter = ArrayAdapter(requireContext(), R.layout.dock2, itemNum)
        (binding.countInputLayout.editText as? AutoCompleteTextView)?.setAdapter(numAdapter)
        (binding.countInputLayout.editText as? AutoCompleteTextView)?.setText("1", false)

        // Three difficulty levels, with the middle one preselected in the same way.
        val items = arrayOf("آسان", "متوسط", "دشوار")
        val adapter = ArrayAdapter(requireContext(), R.layout.dock2, items)
        (binding.difficultyInputLayout.editText as? AutoCompleteTextView)?.setAdapter(adapter)
        (binding.difficultyInputLayout.editText as? AutoCompleteTextView)?.setText("متوسط", false)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // before the callbacks could touch a null binding.
        aiGenerationViewModel.warningData.observe(viewLifecycleOwner, ObserverWrapper(SpeechUiCallback(this, 3), 1))
        aiGenerationViewModel.dialogMessageData.observe(viewLifecycleOwner, ObserverWrapper(SpeechUiCallback(this, 4), 1))
        aiGenerationViewModel.isGeneratingData.observe(viewLifecycleOwner, ObserverWrapper(SpeechUiCallback(this, 5), 1))
        aiGenerationViewModel.detailData.observe(viewLifecycleOwner, ObserverWrapper(SpeechUiCallback(this, 6), 1))
        aiGenerationViewModel.progressData.observe(viewLifecycleOwner, ObserverWrapper(SpeechUiCallback(this, 7), 1))
        aiGenerationViewModel.flashcardCountData.observe(viewLifecycleOwner, ObserverWrapper(SpeechUiCallback(this, 0), 1))
        aiGenerationViewModel.statusMessageData.observe(viewLifecycleOwner, ObserverWrapper(SpeechUiCallback(this, 1), 1))
        aiGenerationViewModel.messageData.observe(viewLifecycleOwner, ObserverWrapper(SpeechUiCallback(this, 2), 1))

        // Runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            loadLastChapterSetCount()

        }

        // The switch is hidden and forced off, so its state never affects this screen.
        binding.optionSwitch.visibility = View.GONE
        binding.optionSwitch.isChecked = false
    }


    fun pauseRecording() {
        // Does nothing unless recording is active and not already paused.
        if (isRecording && !isPaused) {
            try {
                // MediaRecorder.pause only exists from API 24 (N); older devices just get a
                // notice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mediaRecorder?.pause()
                    isPaused = true

                    binding.recordingChronometer.stop()

                    // Saves the elapsed time rather than the base, because the base must be
                    // shifted forward on resume to skip the paused interval.
                    val elapsedSinceBase = SystemClock.elapsedRealtime() - binding.recordingChronometer.base
                    pausedElapsedMs = elapsedSinceBase

                    updateRecordingNotification()

                    Toast.makeText(requireContext(), "ضبط متوقف (موقت) شد.", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "توقف موقت ضبط در این نسخه از اندروید پشتیبانی نمی‌شود.", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "pauseRecording failed", e)
            }
        }
    }

    fun resumeRecording() {

        // Only acts on a paused, active recording.
        if (isRecording && isPaused) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mediaRecorder?.resume()
                    isPaused = false

                    // Moving the base back by the saved elapsed time makes the chronometer resume
                    // from the pause point instead of counting the pause.
                    binding.recordingChronometer.base = SystemClock.elapsedRealtime() - pausedElapsedMs
                    binding.recordingChronometer.start()

                    updateRecordingNotification()

                    Toast.makeText(requireContext(), "ضبط ادامه یافت.", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "ادامه ضبط در این نسخه از اندروید پشتیبانی نمی‌شود.", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "resumeRecording failed", e)
            }
        }
    }

    fun stopRecording() {
        if (isRecording) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop comes right after start.
                mediaRecorder?.stop()
            } catch (e: RuntimeException) {
                Log.w(TAG, "RuntimeException on stopRecording: ${e.message}")
                // The unusable file is deleted and the path cleared, which keeps generate disabled
                // and makes transcribeAudio refuse.
                audioFilePath?.let { File(it).delete() }
                audioFilePath = null
            } finally {
                mediaRecorder?.reset()
                mediaRecorder?.release()
                mediaRecorder = null
                isRecording = false
                isPaused = false

                binding.recordingChronometer.stop()
                // Resetting the base makes the next recording start from zero.
                binding.recordingChronometer.base = SystemClock.elapsedRealtime()
                pausedElapsedMs = 0L
                // When the fragment is detached, activity is null and the notification update is
                // skipped.
                activity?.runOnUiThread {
                    updateRecordingNotification()
                }
            }
        }
    }

    fun transcribeAudio() {
        // Two preconditions: a recorded file and a network connection. Failing either returns
        // before any work is launched.
        if (audioFilePath == null) {
            mediaManager.showMessage("فایل صوتی برای پردازش وجود ندارد.")
            return
        }

        if (!isOnline()) {
            showInternetRequiredDialog()
            return
        }


        lifecycleScope.launch {
            TranscribeAndGenerate(this@CreatedBySpeach).run()
        }

    }


    fun updateProgressLabel(){
        // Missing LiveData values fall back to 0 and an empty status. Example: status S, progress
        // 3 and count 10 give "S (3 از 10)". A total of 0 or a progress above the total shows only
        // S.
        val current = aiGenerationViewModel.progressData.value ?: 0
        val total = aiGenerationViewModel.flashcardCountData.value ?: 0
        val status = aiGenerationViewModel.statusMessageData.value ?: ""

        val newText = if (total > 0 && current <= total) {
            "$status ($current از $total)"
        } else {
            status
        }

        binding.progressLabel.text = newText

    }

    // Syncs the recording controls with the current state and shows or cancels the ongoing notification.
    fun updateRecordingNotification() {
        binding.recordingChronometer.visibility = if (isRecording) View.VISIBLE else View.GONE
        binding.recordButton.text = if (isRecording) "توقف ضبط" else "ضبط"
        binding.recordButton.setIconResource(if (isRecording) 2131231153 else 2131231129)
        binding.pauseResumeButton.isEnabled = isRecording
        // Generate is allowed only after recording has stopped and a file path is kept.
        binding.generateButton.isEnabled = !isRecording && audioFilePath != null
        binding.pauseResumeButton.setIconResource(if (isPaused) 2131231124 else 2131231123)

        // Snapshots the state so the notification is built from one consistent set of values.
        val helper = notificationHelper
        val recording = isRecording
        val paused = isPaused
        val chronometerBase = binding.recordingChronometer.base
        val context = helper.context

        // When not recording, the notification is removed by the same id that notify uses below.
        if (!recording) {
            NotificationManagerCompat.from(context).cancel(12345)
            return
        }

        val openAppIntent = Intent(context, MainActivity::class.java)
        // These flags start MainActivity in a new task and clear the existing one.
        openAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val contentIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE)

        val views = RemoteViews(context.packageName, 2131558593)
        views.setTextViewText(2131362516, "در حال ضبط صدا...")
        views.setInt(2131362512, "setColorFilter", Color.BLACK)
        views.setInt(2131362042, "setColorFilter", Color.BLACK)
        views.setInt(2131362038, "setColorFilter", Color.BLACK)
        views.setInt(2131362039, "setColorFilter", Color.BLACK)
        views.setInt(2131362041, "setColorFilter", Color.BLACK)
        views.setViewVisibility(2131362511, View.VISIBLE)
        // Uses the on-screen chronometer's elapsedRealtime base, and the timer runs only when not
        // paused. This keeps the notification time equal to the in-app display.
        views.setChronometer(2131362511, chronometerBase, null, !paused)

        val pauseIntent = helper.buildActionIntent("PAUSE")
        val resumeIntent = helper.buildActionIntent("RESUME")
        val stopIntent = helper.buildActionIntent("STOP")
        val generateIntent = helper.buildActionIntent("GENERATE")

        // Pause and resume are shown one at a time, and each carries its own action intent.
        if (paused) {
            views.setTextViewText(2131362515, "متوقف (موقت)")
            views.setViewVisibility(2131362039, View.GONE)
            views.setViewVisibility(2131362041, View.VISIBLE)
            views.setOnClickPendingIntent(2131362041, resumeIntent)
        } else {
            views.setTextViewText(2131362515, "در حال ضبط...")
            views.setViewVisibility(2131362039, View.VISIBLE)
            views.setViewVisibility(2131362041, View.GONE)
            views.setOnClickPendingIntent(2131362039, pauseIntent)
        }
        views.setOnClickPendingIntent(2131362042, stopIntent)
        views.setOnClickPendingIntent(2131362038, generateIntent)
        views.setViewVisibility(2131362042, View.VISIBLE)
        views.setViewVisibility(2131362038, View.VISIBLE)

        // On Android 8 and later, the "recording_channel" channel must exist for this notification
        // to appear. Setting it as ongoing keeps the user from swiping it away.
        val notification = NotificationCompat.Builder(context, "recording_channel")
            .setSmallIcon(2131231129)
            .setCustomContentView(views)
            .setOngoing(true)
            .setSound(null)
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        NotificationManagerCompat.from(context).notify(12345, notification)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping happens before the binding is cleared, because stopRecording and
        // updateRecordingNotification write to the binding.
        if (isRecording) stopRecording()
        // Undoes the registration from onViewCreated; the view is recreated with a new
        // registration.
        requireContext().unregisterReceiver(recordingControlReceiver)
        exoPlayer.release()

        _binding = null
    }


    fun isOnline(): Boolean {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23, it checks that the active network reports the internet capability. This
        // does not confirm that the internet is actually reachable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            // Before API 23, it falls back to the deprecated NetworkInfo connection state.
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo?.isConnected ?: false
        }
    }

    fun showInternetRequiredDialog() {
        // The dialog can only be closed with its button and only informs the user. Callers decide
        // whether to return afterwards.
        AlertDialog.Builder(requireContext())
            .setTitle("اینترنت مورد نیاز است")
            .setMessage("برای استفاده از این بخش، به اینترنت نیاز دارید.")
            .setPositiveButton("باشه") { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

}
