package app.wellevex

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.aianalysis.AiResult
import app.helpers.TtsRepository
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class WelleVexViewModel(
    application: Application,
    val aiService: ApiRepository
) : AndroidViewModel(application) {

    val database = AppDatabase.getDatabase(application)

    val ttsRepository = TtsRepository(application)


    private var generationJob: Job? = null

    // LiveData for UI updates
    @JvmField
    val progress = MutableLiveData<Int>()
    @JvmField
    val progressData: LiveData<Int> = progress

    @JvmField
    val flashcardCount = MutableLiveData<Int>()
    @JvmField
    val flashcardCountData: LiveData<Int> = flashcardCount

    @JvmField
    val statusMessage = MutableLiveData<String>()
    @JvmField
    val statusMessageData: LiveData<String> = statusMessage

    @JvmField
    val isLoading = MutableLiveData(false)
    @JvmField
    val isLoadingData: LiveData<Boolean> = isLoading

    @JvmField
    val isGenerating = MutableLiveData(false)
    val isGeneratingData: LiveData<Boolean> = isGenerating

    @JvmField
    val message = MutableLiveData<String?>()
    val messageData: LiveData<String?> = message

    @JvmField
    val warning = MutableLiveData<String?>()
    val warningData: LiveData<String?> = warning

    @JvmField
    val answerText = MutableLiveData<String?>()
    val answerTextData: LiveData<String?> = answerText

    @JvmField
    val explanation = MutableLiveData<String?>()
    val explanationData: LiveData<String?> = explanation

    @JvmField
    val detail = MutableLiveData<String?>()
    val detailData: LiveData<String?> = detail

    @JvmField
    val hint = MutableLiveData<String?>()
    val hintData: LiveData<String?> = hint

    @JvmField
    val needsLogin = MutableLiveData(false)
    val needsLoginData: LiveData<Boolean> = needsLogin

    @JvmField
    val dialogMessage = MutableLiveData<String?>()
    val dialogMessageData: LiveData<String?> = dialogMessage

    /** The names GenerateFlashcardsJob sets: the same streams as statusMessage, message, detail, warning and flashcardCount. */
    val statusText: MutableLiveData<String> get() = statusMessage
    val resultMessage: MutableLiveData<String?> get() = message
    val rawResponse: MutableLiveData<String?> get() = detail
    val accessDeniedMessage: MutableLiveData<String?> get() = warning
    val maxProgress: MutableLiveData<Int> get() = flashcardCount

    /** The home screen's views of the run: saved-card count, quota/error text and messages. */
    val resultUpdate: LiveData<Int> = progress
    val errorMessage: LiveData<String> = MediatorLiveData<String>().apply { addSource(warning) { if (!it.isNullOrEmpty()) value = it } }
    val toastMessage: LiveData<String> = MediatorLiveData<String>().apply { addSource(message) { if (!it.isNullOrEmpty()) value = it } }

    override fun onCleared() {
        // Cancels the running job and clears the loading flags when the ViewModel is destroyed.
        resetState()
    }

    fun resetState() {
        generationJob?.cancel()
        generationJob = null
        isLoading.postValue(false)
        isGenerating.postValue(false)
        resetProgress()
    }

    fun clearMessage() {
        // Posts an empty string rather than null, so observers must treat "" as no message.
        message.postValue("")
    }

    /**
     * Returns the mutable instance, so callers can post to it directly.
     */
    fun getMessage(): MutableLiveData<String?> {
        return message
    }

    /**
     * Checks if there is an active and connected internet network.
     *
     * @return `true` if the device has a valid internet connection, `false` otherwise.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Below API 23 activeNetwork and NetworkCapabilities are unavailable, so the deprecated
        // NetworkInfo check is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false

            val activeNetwork: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
            // Only Wi-Fi, cellular and Ethernet count as connected; any other transport, such as
            // VPN only, returns false.
            return activeNetwork?.let {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } ?: false
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    fun clearDialog() {
        // Uses value, not postValue, so this must be called on the main thread.
        dialogMessage.value = null
    }

    /**
     * Handles the request to generate flashcards. If a generation is already running it is
     * cancelled and the state is reset; otherwise a tip dialog is shown to the user.
     */
    fun onGenerateRequested() {
        // A second tap while generating acts as a stop button: it cancels the job and does not
        // show the tip again.
        if (isGenerating.value == true) {
            resetState()
            return
        }
        dialogMessage.value =
            "نکته: هوش مصنوعی فلش\u200cکارت\u200cها را بر اساس نامِ دسته و فصل شما می\u200cسازد. برای نتیجه بهتر، نام\u200cهای بامعنی (مثل زیست\u200cشناسی، زبان انگلیسی و...) انتخاب کنید."
    }

    /**
     * Resets the progress data. Clears counters, progress values, and status messages, so the UI
     * can start from a clean state.
     */
    fun resetProgress() {
        progress.postValue(0)
        flashcardCount.postValue(0)
        statusMessage.postValue("آماده")
    }

    fun generateAiAnswer(
        word: String,
        request: AiRequest,
        question: String,
    ) {
        if (!isNetworkAvailable()) {
            message.postValue("اتصال اینترنت برقرار نیست. لطفاً اینترنت خود را بررسی کنید.")
            return
        }
        // Cancels any running generation first, so at most one job writes to the shared LiveData
        // at a time.
        resetState()
        isLoading.postValue(true)
        statusMessage.postValue("در حال دریافت پاسخ AI...")
        answerText.postValue("")
        explanation.postValue("")
        hint.postValue("")

        // Uses postValue throughout because this block runs on the IO dispatcher, off the main
        // thread.
        generationJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                when (request) {
                    AiRequest.SHORT -> {
                        when (val result = aiService.getShortAnswer(word, question)) {
                            is AiResult.Success -> {
                                answerText.postValue(result.text)
                                message.postValue("پاسخ کوتاه دریافت شد.")
                            }

                            is AiResult.Error -> if (result.code == 401) {
                                needsLogin.postValue(true)
                                return@launch
                            } else if (result.code == 403) {
                                warning.postValue(result.message)
                            } else {
                                message.postValue(result.message)
                            }
                        }
                    }

                    AiRequest.COMPREHENSIVE -> {
                        // The three parts of the full answer are fetched in parallel
                        joinAll(
                            launch { answerText.postValue(aiService.getFullAnswer(word, question)) },
                            launch { explanation.postValue(aiService.getExplanation(word, question)) },
                            launch { hint.postValue(aiService.getHint(word)) }
                        )
                        message.postValue("پاسخ جامع دریافت شد.")
                    }
                }

            } catch (_: CancellationException) {
                message.postValue("عملیات AI لغو شد.")
            } catch (e: Exception) {
                Log.e("WelleVexViewModel", "Error during AI answer generation", e)
                message.postValue("خطا در دریافت پاسخ AI: ${e.message}")
            } finally {
                // Only runs when the coroutine was not cancelled; a cancelled job leaves the
                // loading and progress cleanup to resetState.
                if (isActive) {
                    isLoading.postValue(false)
                    // isGenerating is created with false and never set to null, so the non-null
                    // assertion holds; progress is reset only when no flashcard run owns it.
                    if (!isGenerating.value!!) {
                        resetProgress()
                    }
                }
            }
        }
    }

    /**
     * Starts the AI-powered flashcard generation process. Sets up progress indicators and launches
     * background work to generate flashcards using AI.
     */
    fun generateFlashcards(
        text: String,
        count: Int,
        level: String?,
        type: String?,
        chapterId: Int,
        language: String?,
        DualCardsCheckBox: Boolean,
        setCategory: String,
        chapterName: String?
    ) {
        if (!isNetworkAvailable()) {
            message.postValue("اتصال اینترنت برقرار نیست. لطفاً اینترنت خود را بررسی کنید.")
            return
        }

        resetState()
        isGenerating.postValue(true)
        progress.postValue(0)
        // flashcardCount starts at the requested total before any card has been made.
        flashcardCount.postValue(count)
        statusMessage.postValue("در حال شروع تولید فلش\u200cکارت...")
        // The job sets LiveData values directly, so it runs on the main dispatcher (Room and the
        // network calls move to their own threads); it is cancelled together with generationJob.
        generationJob = viewModelScope.launch {
            GenerateFlashcardsJob(
                this@WelleVexViewModel,
                text,
                count,
                type.orEmpty(),
                setCategory,
                chapterName,
                language ?: "فارسی",
                level.orEmpty(),
                chapterId,
                DualCardsCheckBox
            )(this)
        }
    }

    /** Called by GenerateFlashcardsJob when a run ends without being cancelled. */
    fun onGenerationFinished() {
        isGenerating.value = false
    }

    /** Stores a generated audio file as the media item of the card's side ("front"/"back"). */
    suspend fun saveAudioPath(cardId: Int, side: String, path: String) {
        val dao = database.mediaItemDao
        val existing = dao.getMediaItemsForCard(cardId, side)
        if (existing == null) {
            dao.insertMediaItem(MediaItem(cardId = cardId, side = side, description = null, audioPath = path))
        } else {
            dao.updateMediaItem(existing.copy(audioPath = path))
        }
    }

    /**
     * One emission of the streamed answer (the whole text so far); a "QUOTA_ERROR|" emission is
     * the 403 message and ends the stream.
     */
    fun onAnswerChunk(scope: CoroutineScope, chunk: String) {
        if (chunk.startsWith("QUOTA_ERROR|")) {
            warning.value = chunk.substringAfter("|")
            scope.cancel()
        } else {
            explanation.value = chunk
        }
    }
}
