/*
 * Collects the options for generating flashcards by topic with AI and keeps the chosen target
 * chapter up to date. On view creation it warns when there is no validated internet connection. It
 * then builds an activity-scoped WelleVexViewModel over an ApiRepository and resets it, and sets
 * up a media manager and a chapter selection dialog with this fragment as its listener. It also
 * fills the count, difficulty and card-type dropdowns. View-model LiveData drives the status text
 * and the naming and quota dialogs. Chapter choices come back through onChapterSelected or
 * onChapterCreated, which update the button and persist the id in SharedPreferences, while edit,
 * delete and move requests are refused with a message.
 */
package com.brinetix.easyhefz.aigeneration

import app.aigeneration.callbacks.CreatedTextClickListener
import app.aigeneration.callbacks.CreateByTopicDialogClickListener
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer

import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.chapters.ActionLambda
import dialogs.ChapterSelectionDialogHelper
import app.helpers.CreateByTopicBinding
import app.flashcard.ui.DismissAction
import app.dictionary.ViewModelFactory2
import dialogs.FlashcardActionListener
import app.media2.MediaManager
import app.media2.MediaSelectionListener
import app.wellevex.ApiRepository
import app.wellevex.WelleVexViewModel
import app.wellevex.AiLanguageViewModel

class CreateByTopicFragment : Fragment(), MediaSelectionListener, FlashcardActionListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so coroutines that may finish later test _binding directly.
     */
    private var _binding: CreateByTopicBinding? = null
    val binding get() = _binding!!

    lateinit var aiGenerationViewModel: WelleVexViewModel
    private lateinit var apiService: ApiService
    lateinit var database: AppDatabase
    private lateinit var exoPlayer: ExoPlayer
    lateinit var mediaManager: MediaManager
    lateinit var chapterSelectionDialogHelper: ChapterSelectionDialogHelper
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it gets the
     * same instance.
     */
    val sharedViewModel: AiLanguageViewModel by activityViewModels()

    /**
     * Starts at 1, then is overwritten by the saved preference read in onViewCreated and by each
     * chapter selection or creation.
     */
    @JvmField var selectedChapterId: Int = 1

    /**
     * With a non-empty chapter name the label holds a prefix, the category (or a default word when
     * null), a dash and the chapter name; otherwise it holds a "choose" prefix and the category
     * only. Both forms end with the id in parentheses, e.g. category null, chapter "A", id 5 gives
     * the default word, " - A (5)".
     */
    private fun updateCategoryButton(categoryName: String?, chapterName: String?, chapterId: Int) {
        val categoryChapterText = buildString {
            if (!chapterName.isNullOrEmpty()) {
                append("دسته: ")
                append(categoryName ?: "پیش\u200cفرض")
                append(" - ")
                append(chapterName)
            } else {
                append("انتخاب دسته: ")
                append(categoryName ?: "پیش\u200cفرض")
            }
            append(" ($chapterId)")
        }
        binding.selectCategoryButton.text = categoryChapterText
        binding.selectCategoryButton.isSelected = true
    }


    companion object {
        /** The form the chapter continuations call: sets the fragment's chapter button label. */
        @JvmStatic
        fun setChapterButtonText(fragment: CreateByTopicFragment, categoryName: String?, chapterName: String?, count: Int) =
            fragment.updateCategoryButton(categoryName, chapterName, count)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CreateByTopicBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The player is released here because onViewCreated builds a new one for each view, and the
     * binding is cleared afterwards so later callbacks see a null _binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.release()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Check for internet connectivity
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and above, online means an active network that has both the INTERNET and
        // VALIDATED capabilities; a network the system has not validated counts as offline. Older
        // versions fall back to the deprecated activeNetworkInfo.isConnected.
        val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                networkCapabilities != null &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } else {
                false
            }
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            networkInfo?.isConnected == true
        }

        // The alert only informs: setup below continues either way, and because it is not
        // cancelable, only its button closes it.
        if (!isConnected) {
            AlertDialog.Builder(requireContext())
                .setTitle("اینترنت مورد نیاز است")
                .setMessage("برای استفاده از ویژگی\u200cهای هوش مصنوعی، لطفاً اتصال اینترنت خود را فعال کنید.")
                .setPositiveButton("باشه") { _, _ -> }
                .setCancelable(false)
                .show()
        }

        // Initialize API service and ViewModel
        apiService = ApiClient.createApiService(requireContext())
        val repository = ApiRepository(apiService)
        val viewModelFactory = ViewModelFactory2(
            2,
            requireActivity().application,
            repository
        )
        // Because the owner is the activity, the same view model outlives this view, so the
        // previous run's detail and state are cleared and the result card and container are
        // emptied before use.
        aiGenerationViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[WelleVexViewModel::class.java]
        aiGenerationViewModel.detail.value = null
        aiGenerationViewModel.resetState()
        binding.card.isVisible = false
        binding.container.removeAllViews()



        // Initialize database and media manager
        database = AppDatabase.getInstance(requireContext())
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        // Messages from this fragment's showMessage are routed through this manager.
        mediaManager = MediaManager(requireContext(), exoPlayer, database, lifecycleScope)
        requireContext()
        // This fragment fills both listener parameters, so chapter selections and the chapter and
        // card-set actions offered in the dialog come back to the overrides below.
        chapterSelectionDialogHelper = ChapterSelectionDialogHelper(
            requireContext(),
            database,
            this,
            this,
            true
        )
        binding.selectCategoryButton.isSelected = true
        binding.generateButton.setOnClickListener(CreatedTextClickListener(this, 1))

        binding.selectCategoryButton.setOnClickListener {
            chapterSelectionDialogHelper.createDialog().show()
        }

        // Setup count, difficulty and card type dropdowns
        val difficultyValues = (1..10).map { it.toString() }.toTypedArray()
        val adapter4 = ArrayAdapter(requireContext(), R.layout.dropdown_item, difficultyValues)
        (binding.countLayout.editText as? AutoCompleteTextView)?.setAdapter(adapter4)
        (binding.countLayout.editText as? AutoCompleteTextView)?.setText("1", false)

        val levelValues = arrayOf("آسان", "متوسط", "دشوار")
        val adapter5 = ArrayAdapter(requireContext(), R.layout.dropdown_item, levelValues)
        (binding.difficultyLayout.editText as? AutoCompleteTextView)?.setAdapter(adapter5)
        (binding.difficultyLayout.editText as? AutoCompleteTextView)?.setText("متوسط", false)

        val typeValues = arrayOf("سوال و جواب معمولی", "بله یا خیر", "چهارگزینه\u200cای")
        val adapter6 = ArrayAdapter(requireContext(), R.layout.dropdown_item, typeValues)
        (binding.cardTypeLayout.editText as? AutoCompleteTextView)?.setAdapter(adapter6)
        (binding.cardTypeLayout.editText as? AutoCompleteTextView)?.setText("سوال و جواب معمولی", false)

        // مشاهده وضعیت تولید کارت از طریق ViewModel
        aiGenerationViewModel.isGenerating.observe(viewLifecycleOwner) { isGenerating: Boolean ->
        }
        aiGenerationViewModel.isLoadingData.observe(viewLifecycleOwner) { isBlinking: Boolean ->
        }
        aiGenerationViewModel.progress.observe(viewLifecycleOwner) { progress: Int ->
        }
        // These three observers all call updateProgressText, which reads the current value of each
        // of the three LiveData, so a change in any one refreshes the combined status line.
        aiGenerationViewModel.progressData.observe(viewLifecycleOwner) { progress: Int ->
            updateProgressText()
        }
        // مشاهده دسته جاری
        aiGenerationViewModel.flashcardCountData.observe(viewLifecycleOwner) { progress: Int ->
            updateProgressText()
        }
        aiGenerationViewModel.statusMessageData.observe(viewLifecycleOwner) { categoryChapterText: String ->
            updateProgressText()
        }

        aiGenerationViewModel.answerTextData.observe(viewLifecycleOwner) { apiResponse: String? ->

        }

        // The tip the view model gives before a generation: "build" starts TopicGenerationSubmitter
        // (CreateByTopicDialogClickListener 1), "cancel" only clears the tip (2).
        aiGenerationViewModel.dialogMessageData.observe(viewLifecycleOwner) { notice: String? ->
            if (notice != null) {
                // A dialog opens for each non-null value; since it is cancelable, back or an
                // outside tap closes it without calling either listener.
                AlertDialog.Builder(requireContext())
                    .setTitle("توجه در نام\u200cگذاری")
                    .setMessage(notice)
                    .setPositiveButton("متوجه شدم، بساز", CreateByTopicDialogClickListener(this, 1))
                    .setNegativeButton("انصراف", CreateByTopicDialogClickListener(this, 2))
                    .setCancelable(true)
                    .show()
            }
        }
        // A used-up AI quota: the message offers the subscription page (listener 0).
        aiGenerationViewModel.warningData.observe(viewLifecycleOwner) { message: String? ->
            if (!message.isNullOrEmpty()) {
                AlertDialog.Builder(requireContext())
                    .setTitle("اتمام سهمیه")
                    .setMessage(message)
                    .setPositiveButton("خرید اشتراک", CreateByTopicDialogClickListener(this, 0))
                    .setNegativeButton("فعلاً نه", null)
                    .show()
                // The warning is set back to null once the dialog is shown; this observer ignores
                // null and empty values, so that reset opens no second dialog.
                aiGenerationViewModel.warning.value = null
            }
        }

        // Load last selected chapter ID
        lifecycleScope.launch(Dispatchers.IO) {
            // Read off the main thread; 1 is used when nothing has been saved under the key that
            // saveLastSelectedChapterId writes.
            selectedChapterId = requireContext()
                .getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
                .getInt("lastSelectedChapterId", 1)
        }

        // The switch is hidden and unchecked on every view creation, so it plays no part in this
        // screen's options.
        binding.optionSwitch.isVisible = false
        binding.optionSwitch.isChecked = false


    }

    /**
     * apply() writes the preference asynchronously, so the method returns before the value is on
     * disk.
     */
    fun saveLastSelectedChapterId(chapterId: Int) {
        val sharedPref = requireContext().getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putInt("lastSelectedChapterId", chapterId)
            apply()
        }
        Log.d("CreateByTopicFragment", "Last selected chapter ID saved: $chapterId")
    }

    /**
     * Missing values count as 0 and "". The count suffix appears only when the total is positive
     * and the current number does not exceed it: 2 and 5 give "name (2 از 5)", while 6 and 5 or a
     * total of 0 give the name alone.
     */
    fun updateProgressText() {
        val currentSetNumber = aiGenerationViewModel.progressData.value ?: 0
        val totalSets = aiGenerationViewModel.flashcardCountData.value ?: 0
        val categoryName = aiGenerationViewModel.statusMessageData.value ?: ""
        val updatedCategoryText = if (totalSets > 0 && currentSetNumber <= totalSets) {
            "$categoryName ($currentSetNumber از $totalSets)"
        } else {
            categoryName
        }
        binding.statusText.text = updatedCategoryText
    }



    /**
     * The edit is refused, but onComplete is still invoked, later, from a lifecycleScope
     * coroutine, so the caller's completion step runs unless the lifecycle ends first.
     */
    override fun onEditChapter(chapter: Chapter, onComplete: DismissAction?) {
        showMessage("ویرایش فصل از این بخش امکان\u200cپذیر نیست.")
        lifecycleScope.launch {
            onComplete?.invoke()
        }
    }
    override fun onEditCardSet(cardSet: CardSet, onComplete: DismissAction?) {
        showMessage("ویرایش دسته از این بخش امکان\u200cپذیر نیست.")
        lifecycleScope.launch {
            onComplete?.invoke()
        }
    }
    override fun onDeleteCardSet(cardSet: CardSet, onComplete: DismissAction?) {
        showMessage("حذف دسته از این بخش امکان\u200cپذیر نیست.")
        lifecycleScope.launch {
            onComplete?.invoke()
        }
    }
    /**
     * Same refusal pattern as the card-set actions, with an ActionLambda completion instead of a
     * DismissAction.
     */
    override fun onDeleteChapter(chapter: Chapter, onComplete: ActionLambda?) {
        showMessage("حذف فصل از این بخش امکان\u200cپذیر نیست.")
        lifecycleScope.launch {
            onComplete?.invoke()
        }
    }
    /**
     * Unlike the other refusals, this takes no completion callback, so only the message is shown.
     */
    override fun onReviewChapter(chapter: Chapter, cardSet: CardSet) {
        showMessage("مرور فصل از اینجا در دسترس نیست.")
    }
    override fun showMessage(message: String) {
        mediaManager.showMessage(message)
    }

    override fun onMediaItemSelected(mediaItem: MediaItem) {
    }

    /**
     * The id is set at once, and the chapter and its card set (found through the chapter's setId)
     * are loaded on IO. The button is updated on the main thread only if the view still exists and
     * the chapter was found; a missing card set shows the default category. The message and the
     * saved id happen right away, before that lookup finishes.
     */
    override fun onChapterCreated(chapterId: Int) {
        selectedChapterId = chapterId
        lifecycleScope
            .launch(Dispatchers.IO) {
                val chapter = database.chapterDao.getChapterById(chapterId)
                val cardSet = chapter?.let { database.cardSetDao.getFlashcardById(it.setId) }
                withContext(Dispatchers.Main) {
                    if (_binding != null && chapter != null) {
                        updateCategoryButton(cardSet?.category, chapter.name, chapter.chapterId)
                    }
                }
            }
        showMessage("فصل جدید با ID: $chapterId ایجاد و انتخاب شد.")
        saveLastSelectedChapterId(chapterId)
    }


    /**
     * Follows the same steps as onChapterCreated; only the message text differs.
     */
    override fun onChapterSelected(chapterId: Int) {
        selectedChapterId = chapterId
        lifecycleScope
            .launch(Dispatchers.IO) {
                val chapter = database.chapterDao.getChapterById(chapterId)
                val cardSet = chapter?.let { database.cardSetDao.getFlashcardById(it.setId) }
                withContext(Dispatchers.Main) {
                    if (_binding != null && chapter != null) {
                        updateCategoryButton(cardSet?.category, chapter.name, chapter.chapterId)
                    }
                }
            }
        showMessage("فصل با ID: $chapterId انتخاب شد.")
        saveLastSelectedChapterId(chapterId)


    }

        override fun onFlashcardUpdated(flashcard: Flashcard) {
    }

    /**
     * Moving is refused like the other chapter actions, with onComplete still run from a
     * coroutine.
     */
    override fun onMoveChapter(chapter: Chapter, onComplete: ActionLambda?) {
        showMessage("انتقال فصل از این بخش امکان\u200cپذیر نیست.")
        lifecycleScope.launch {
            onComplete?.invoke()
        }
    }



}
