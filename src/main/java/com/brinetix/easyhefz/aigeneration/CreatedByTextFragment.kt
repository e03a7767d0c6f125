/*
 * This screen turns pasted text into AI-generated flashcards saved to a chosen chapter.
 * onViewCreated builds the API service, the activity-scoped WelleVexViewModel, the database, an
 * ExoPlayer-backed MediaManager (used here for toasts) and the chapter-selection helper. It then
 * wires listeners, text watchers and observers, in that order, and restores the last chapter from
 * shared preferences on the IO dispatcher. Each chapter callback stores selectedChapterId,
 * persists it and redraws the chapter button through loadChapter. Observers bound to
 * viewLifecycleOwner render the view model's progress, counts, status, messages and warnings, and
 * coroutine continuations check that binding is still non-null.
 */
package com.brinetix.easyhefz.aigeneration

import app.helpers.CreatedByTextBinding
import app.aigeneration.callbacks.CreatedTextButtonListener
import app.aigeneration.callbacks.CreatedTextDialogClickListener

import app.wellevex.ApiRepository

import dialogs.FlashcardActionListener

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer

import dialogs.ChapterSelectionDialogHelper

import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

import app.dictionary.ViewModelFactory2

import app.media2.MediaSelectionListener
import app.media2.MediaManager

import app.flashcard.ui.DismissAction

import app.wellevex.WelleVexViewModel
import app.wellevex.AiLanguageViewModel

import app.chapters.ActionLambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatedByTextFragment : Fragment(), MediaSelectionListener, FlashcardActionListener {

    /**
     * Starts at 1, the same default loadLastSelectedChapter uses when nothing is saved. Every
     * chapter callback and loadChapter overwrite it.
     */
    @JvmField var selectedChapterId: Int = 1
    private lateinit var apiService: ApiService
    lateinit var aiGenerationViewModel: WelleVexViewModel
    lateinit var database: AppDatabase
    /**
     * Built in onViewCreated and released in onDestroyView, so each view instance gets its own
     * player.
     */
    private lateinit var exoPlayer: ExoPlayer
    lateinit var mediaManager: MediaManager
    lateinit var chapterSelectionDialogHelper: ChapterSelectionDialogHelper
    val sharedViewModel: AiLanguageViewModel by activityViewModels()
    /**
     * Set in onCreateView and nulled in onDestroyView. Main-thread continuations that may run
     * after the view is gone check it for null first.
     */
    @JvmField var binding: CreatedByTextBinding? = null

    companion object {
        /** The form the chapter continuations call: sets the fragment's chapter button label. */
        @JvmStatic
        fun setChapterButtonText(
            fragment: CreatedByTextFragment, cardSetTitle: String?, chapterTitle: String?, cardCount: Int
        ) = fragment.setChapterButtonText(cardSetTitle, chapterTitle, cardCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            CreatedByTextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player before the binding is dropped, because a recreated view builds a
        // fresh player in onViewCreated.
        exoPlayer.release()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cm =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23+ the check needs an active network whose capabilities include
        // NET_CAPABILITY_INTERNET. Older releases fall back to activeNetworkInfo. A null network
        // or null info counts as offline.
        val hasInternet = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val capabilities = network?.let { cm.getNetworkCapabilities(it) }
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = cm.activeNetworkInfo
            networkInfo?.isConnected == true
        }

        // The dialog only warns, and setup below still runs. Because it is non-cancelable, the
        // user must press its button to dismiss it.
        if (!hasInternet) {
            AlertDialog.Builder(requireContext())
                .setTitle("اینترنت مورد نیاز است")
                .setMessage("برای استفاده از این بخش، به اینترنت نیاز دارید.")
                .setPositiveButton("باشه") { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }


        apiService = ApiClient.createApiService(requireContext())
        val apiRepository = ApiRepository(apiService)
        val factory = (ViewModelFactory2(
            2, requireActivity().application, apiRepository
        ))
        // The provider is scoped to the activity, so the same view model survives recreation of
        // this view. The factory is used only when no instance exists yet.
        val viewModel =
            ViewModelProvider(requireActivity(), factory)[WelleVexViewModel::class.java]
        aiGenerationViewModel = viewModel as WelleVexViewModel
        database = AppDatabase.getInstance(requireContext())

        exoPlayer = ExoPlayer.Builder(requireContext()).build()

        mediaManager =
            MediaManager(requireContext(), exoPlayer, database, lifecycleScope)

        chapterSelectionDialogHelper = ChapterSelectionDialogHelper(
            requireContext(), database, this, this, true
        )
        binding!!.button.isSelected = true

        // setupListeners fills the difficulty and card-type dropdowns first. setupTextWatchers
        // then computes the chunk range, and observers are attached last.
        setupListeners()
        setupTextWatchers()
        setupObservers()

        // Runs on IO because loadChapter queries the DAOs. It switches to Main itself for UI work.
        lifecycleScope.launch(Dispatchers.IO) { loadLastSelectedChapter() }

        binding!!.toggle.visibility = View.GONE
        binding!!.toggle.isChecked = false

        // The watcher is already attached at this point, so setting this text also recalculates
        // the chunk-count options for it.
        val argumentText = arguments?.getString("initialTextKey")

        if (!argumentText.isNullOrEmpty()) {
            binding!!.input.setText(argumentText)
        }
    }

    private fun setupListeners() {

        // Only non-empty input is handed to CreatedTextButtonListener, built with this fragment
        // and 0.
        binding!!.generateButton.setOnClickListener {
            showMessage("کارت‌های شما در حال ایجاد هستند .")
            val text = binding!!.input.text.toString()
            if (text.isNotEmpty()) {
                CreatedTextButtonListener(this@CreatedByTextFragment, 0).onClick(it)
            } else {
                showMessage("لطفاً متن مورد نظر را برای تبدیل به کارت وارد کنید.")
            }

        }

        // Each click builds a new helper with false, separate from the field built in
        // onViewCreated.
        binding!!.button.setOnClickListener {
            val dialog =
                ChapterSelectionDialogHelper(
                    requireContext(), database, this, this, false
                )
            dialog.showDialogSelectChapter()
        }

        val difficulties = arrayOf("آسان", "متوسط", "دشوار")
        val difficultyAdapter =
            ArrayAdapter(requireContext(), R.layout.list_item_dropdown, difficulties)
        (binding!!.inputLayout.editText as? AutoCompleteTextView)?.setAdapter(difficultyAdapter)
        (binding!!.inputLayout.editText as? AutoCompleteTextView)?.setText(
            "متوسط", false
        )


        val AnchorType = arrayOf(
            "سوال و جواب معمولی", "بله یا خیر", "چهارگزینه‌ای"
        )
        val cardtypea =
            ArrayAdapter(requireContext(), R.layout.list_item_dropdown, AnchorType)
        (binding!!.anchorState.editText as? AutoCompleteTextView)?.setAdapter(
            cardtypea
        )
        (binding!!.anchorState.editText as? AutoCompleteTextView)?.setText(
            "سوال و جواب معمولی", false
        )

    }

    private fun setupTextWatchers() {
        binding!!.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit rebuilds the chunk adapter from the new length.
            override fun afterTextChanged(s: Editable?) {
                setupChunkCountDropdown(s.toString())
            }
        })
        // Runs once for the current text so the dropdown has options before the first edit.
        setupChunkCountDropdown(binding!!.input.text.toString())
    }

    private fun setupObservers() {

        aiGenerationViewModel.warningData.observe(viewLifecycleOwner) { message ->
            showQuotaDialog(
                message
            )
        }

        aiGenerationViewModel.dialogMessageData.observe(viewLifecycleOwner) { message ->
            message?.let { showGenerateTip(it) }
        }

        // A null value is treated as not generating and hides the progress bar.
        aiGenerationViewModel.isGeneratingData.observe(viewLifecycleOwner) { isGenerating ->
            binding!!.progressBar.visibility =
                if (isGenerating == true) View.VISIBLE else View.GONE
        }

        aiGenerationViewModel.detailData.observe(viewLifecycleOwner) { detail ->
            detail?.let { showMessage(it) }
        }

        // The progress, count and status observers all call updateProgressLabel, which reads the
        // current value of all three. A change to any one of them redraws the whole label.
        aiGenerationViewModel.progressData.observe(viewLifecycleOwner) { _ ->

            updateProgressLabel()
        }

        aiGenerationViewModel.flashcardCountData.observe(viewLifecycleOwner) { _ ->

            updateProgressLabel()
        }

        aiGenerationViewModel.statusMessageData.observe(viewLifecycleOwner) { _ ->

            updateProgressLabel()
        }
        // Null and empty messages are ignored.
        aiGenerationViewModel.messageData.observe(viewLifecycleOwner) { m ->
            if (!m.isNullOrEmpty()) {
                showMessage(m)
            }
        }
    }


    private fun setChapterButtonText(
        cardSetTitle: String?, chapterTitle: String?, cardCount: Int
    ) {
        // Example: set "A" with a null chapter and count 3 gives "انتخاب دسته: A (3)". Adding
        // chapter "B" gives "دسته: A - B (3)". Only a null set title is replaced by the default
        // label; an empty one stays empty.
        val cardCountText: String = " ($cardCount)"
        val text: String?
        if (chapterTitle.isNullOrEmpty()) {

            val displayCardSet =
                if (cardSetTitle == null) "پیش‌فرض" else cardSetTitle
            text = "انتخاب دسته: $displayCardSet$cardCountText"
        } else {

            val displayCardSet =
                if (cardSetTitle == null) "پیش‌فرض" else cardSetTitle
            text = "دسته: $displayCardSet - $chapterTitle$cardCountText"
        }
        binding!!.button.text = text
        binding!!.button.isSelected = true
    }

    private suspend fun loadLastSelectedChapter() {
        val prefs = requireContext().getSharedPreferences(
            "FlashcardAppPrefs", Context.MODE_PRIVATE
        )
        // Falls back to 1 when no chapter has been saved yet.
        val lastChapterId = prefs.getInt("lastSelectedChapterId", 1)

        loadChapter(lastChapterId)
    }

    private suspend fun loadChapter(chapterId: Int) {
        // The id is assigned before the lookup, so it is kept even when no chapter matches.
        selectedChapterId = chapterId

        val chapter = database.chapterDao.getChapterById(chapterId)
        if (chapter != null) {


            // The set is looked up by the chapter's setId, and its category becomes the label's
            // set title. loadChapter always passes a card count of 0.
            val cardSet = database.cardSetDao.getFlashcardById(chapter.setId)

            withContext(Dispatchers.Main) {
                // The view may be destroyed while the query runs. Returning here avoids using a
                // null binding.
                if (binding == null) return@withContext
                setChapterButtonText(
                    cardSet?.category,
                    chapter.name,
                    0
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                if (binding == null) return@withContext
                // A missing chapter resets the label and clears the selected state that
                // setChapterButtonText sets.
                binding!!.button.text = "انتخاب فصل"
                binding!!.button.isSelected = false
            }
        }
    }


    /**
     * The id is stored immediately, so a generation started before loadChapter finishes already
     * targets it. The toast and the preference write do not wait for the coroutine.
     */
    override fun onChapterSelected(chapterId: Int) {

        selectedChapterId = chapterId
        lifecycleScope.launch(Dispatchers.IO) {
            loadChapter(chapterId)
        }
        showMessage("فصل با ID: $chapterId انتخاب شد.")
        saveLastSelectedChapter(chapterId)
    }

    /**
     * Deleting is refused here. The callback is still invoked on the main-thread scope so the
     * caller's flow can finish.
     */
    override fun onDeleteChapter(chapter: Chapter, callback: ActionLambda?) {
        showMessage("حذف فصل از این بخش امکان‌پذیر نیست.")
        lifecycleScope.launch { callback!!.invoke() }
    }

    override fun onReviewChapter(chapter: Chapter, cardSet: CardSet) {

        showMessage("مرور فصل از اینجا در دسترس نیست.")

    }

    /**
     * Moving is refused in the same way, and the callback is still invoked.
     */
    override fun onMoveChapter(chapter: Chapter, callback: ActionLambda?) {

        showMessage("انتقال فصل از این بخش امکان‌پذیر نیست.")
        lifecycleScope.launch { callback!!.invoke() }
    }

    /**
     * Handled like onChapterSelected: the new chapter becomes the selection and is persisted.
     */
    override fun onChapterCreated(chapterId: Int) {

        selectedChapterId = chapterId
        lifecycleScope.launch(Dispatchers.IO) {
            loadChapter(chapterId)
        }
        showMessage("فصل جدید با ID: $chapterId ایجاد و انتخاب شد.")
        saveLastSelectedChapter(chapterId)
    }

    /**
     * Editing a chapter is refused, and the dismiss callback is still run.
     */
    override fun onEditChapter(chapter: Chapter, callback: DismissAction?) {

        showMessage("ویرایش فصل از این بخش امکان‌پذیر نیست.")
        lifecycleScope.launch { callback!!.invoke() }
    }


    /**
     * Media selection is not used on this screen.
     */
    override fun onMediaItemSelected(mediaItem: MediaItem) {

    }

    /**
     * Card-set edits are refused, and the dismiss callback is still run.
     */
    override fun onEditCardSet(cardSet: CardSet, callback: DismissAction?) {

        showMessage("ویرایش دسته از این بخش امکان‌پذیر نیست.")
        lifecycleScope.launch { callback!!.invoke() }
    }

    /**
     * Card-set deletion is refused, and the dismiss callback is still run.
     */
    override fun onDeleteCardSet(cardSet: CardSet, callback: DismissAction?) {

        showMessage("حذف دسته از این بخش امکان‌پذیر نیست.")
        lifecycleScope.launch { callback!!.invoke() }
    }

    /**
     * Flashcard updates are not used on this screen.
     */
    override fun onFlashcardUpdated(flashcard: Flashcard) {

    }

    override fun showMessage(message: String) {
        // Depends on mediaManager, so it works only after onViewCreated has built it.
        mediaManager.showToast(message)
    }

    /**
     * The tip the view model gives before a generation: "build" starts it (TextGenerationSubmitter
     * through CreatedTextDialogClickListener), "cancel" only clears the tip.
     */
    private fun showGenerateTip(message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle("توجه در نام\u200cگذاری")
            .setMessage(message)
            .setPositiveButton("متوجه شدم، بساز", CreatedTextDialogClickListener(this, 0))
            .setNegativeButton("انصراف", CreatedTextDialogClickListener(this, 1))
            .setCancelable(true)
            .show()
    }

    /**
     * A used-up AI quota (the view model's warning): the message offers the subscription page
     * (CreatedTextDialogClickListener 2); the warning is cleared once shown.
     */
    private fun showQuotaDialog(message: String?) {
        // Null or empty warnings show nothing.
        if (message.isNullOrEmpty()) return
        AlertDialog.Builder(requireContext())
            .setTitle("اتمام سهمیه")
            .setMessage(message)
            .setPositiveButton("خرید اشتراک", CreatedTextDialogClickListener(this, 2))
            .setNegativeButton("فعلاً نه", null)
            .show()
        // show() returns without waiting, so the warning is cleared while the dialog is still on
        // screen.
        aiGenerationViewModel.warning.value = null
    }

    /** The form the dialog listener calls for a message to the user. */
    fun showToast(message: String) = showMessage(message)

    private fun saveLastSelectedChapter(chapterId: Int) {
        val prefs = requireContext().getSharedPreferences(
            "FlashcardAppPrefs", Context.MODE_PRIVATE
        )
        // apply() writes asynchronously. It uses the same file and key that
        // loadLastSelectedChapter reads.
        prefs.edit()
            .putInt("lastSelectedChapterId", chapterId)
            .apply()
        Log.d("CreatedByTextFragment", "Last selected chapter ID saved: $chapterId")
    }

    // One chunk per 500 characters, capped at 10
    fun setupChunkCountDropdown(text: String) {
        val textLength = text.length
        // Examples: 0 characters gives 1, so options run 1..10. 1200 characters gives 1200/500+1 =
        // 3, so options run 3..10. 5000 characters gives 11, capped to 10, so only "10" is
        // offered.
        val minChunks = Math.min(10, (textLength / 500) + 1)
        val maxChunks = 10

        val chunkOptions = (minChunks..maxChunks).map { it.toString() }.toTypedArray()
        val adapter = ArrayAdapter(requireContext(), R.layout.list_item_dropdown, chunkOptions)
        val autoCompleteTextView =
            binding!!.chunkLayout.editText as? AutoCompleteTextView
        autoCompleteTextView?.setAdapter(adapter)

        val currentChunkValue =
            autoCompleteTextView?.text?.toString() ?: ""
        // Non-numeric text is read as 1, which forces a reset whenever the minimum is above 1.
        val currentChunkCount = currentChunkValue.toIntOrNull() ?: 1
        // A value already in range is kept. Example: the user picks 5, then the text grows to 3000
        // characters, making the minimum 7, so the field is reset to 7.
        if (autoCompleteTextView != null && (currentChunkCount < minChunks || currentChunkCount > maxChunks || currentChunkValue.isEmpty())) {
            autoCompleteTextView.setText(
                minChunks.toString(), false
            )
        }
    }

    private fun updateProgressLabel() {
        val progressValue = aiGenerationViewModel.progressData.value ?: 0
        val flashcardCount = aiGenerationViewModel.flashcardCountData.value ?: 0
        val statusMessage = aiGenerationViewModel.statusMessageData.value ?: ""

        val chunkInfo: String?
        if (flashcardCount > 0 && progressValue <= flashcardCount) {
            chunkInfo = " ($progressValue از $flashcardCount)"
        } else {
            chunkInfo = ""
        }
        val finalStatusMessage = statusMessage + chunkInfo
        binding!!.progressText.setText(finalStatusMessage)
    }

}
