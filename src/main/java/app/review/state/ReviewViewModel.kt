/*
 * Holds the state of one review session, which the extension handlers in this package act on.
 * Creating it loads the sounds, the display modes and the prediction weights. It exposes state
 * flows for UI, card, busy flag and message, and shared flows for one-off events. restartSession
 * clears the counters and calls showNextCard, which publishes the queue's current card or, once
 * the queue is finished, hands off to finishSession. The handlers change the queue before calling
 * showNextCard, so the shown card stays in step with it.
 */
package app.review.state

import android.app.Application
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.brinetix.easyhefz.data.AppDatabase
import app.helpers.AlarmHelper
import app.helpers.UiManager
import app.holder.RemoteStore
import app.chapters.DelegatingCallback
import app.review.ReviewQueue
import app.stats.ReviewLogger
import app.display.DisplayPreferences
import app.core.Analytics
import app.help.LogisticModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import java.io.File

class ReviewViewModel(application: Application) : AndroidViewModel(application) {

    internal val database: AppDatabase = AppDatabase.getDatabase(application)
    val reviewRepository: AlarmHelper = AlarmHelper(application, database)
    val cardQueue: ReviewQueue = ReviewQueue(6)
    internal val sessionStats: ReviewLogger = ReviewLogger(3, false)
    private val displayPreferences: DisplayPreferences = DisplayPreferences(3)
    private val preferencesStore: RemoteStore = RemoteStore(application)
    private val analytics: Analytics = Analytics(0)
    /**
     * Each sound gets its own volume. A player that create returns as null stays null, and every
     * play site skips null players. An exception stops the loading, so any later sounds stay
     * unset.
     */
    internal val soundPlayers: UiManager = UiManager(19).also { players ->
        val context = application.applicationContext
        try {
            players.passSound = MediaPlayer.create(context, 2131951632)?.apply { setVolume(0.18f, 0.18f) }
            players.failSound = MediaPlayer.create(context, 2131951617)?.apply { setVolume(0.12f, 0.12f) }
            players.actionSound = MediaPlayer.create(context, 2131951623)?.apply { setVolume(0.1f, 0.1f) }
            players.extraSound = MediaPlayer.create(context, 2131951621)?.apply { setVolume(0.25f, 0.25f) }
        } catch (e: Exception) {
            Log.e("ReviewSoundManager", "Error loading sounds", e)
        }
    }
    /**
     * These are the built-in defaults; init overwrites them from the per-user file when one
     * exists.
     */
    val weightModel: LogisticModel = LogisticModel().apply {
        weights = floatArrayOf(2.00055f, -1.876438f, 0.864958f, -3.510338f, -2.061795f, -5.335152f)
        bias = -5.685888f
        learningRate = 1.0f
    }
    internal val studyPlanner: DelegatingCallback = DelegatingCallback(application)

    /**
     * Null means a general review, and the answer handlers branch on this.
     */
    internal var selectedLevel: Int? = null
    var chapterId: Int? = null
    var streak: Int = 0
    /**
     * Wall-clock milliseconds, stamped each time showNextCard shows a card.
     */
    internal var cardShownAt: Long = 0L

    val uiState = MutableStateFlow(UiState(true, false, false, false, 0, 0, emptyMap<String, Any>()))
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()
    val cardState = MutableStateFlow(CardState(null, 0, 0, DISPLAY_TEXT))
    val cardStateFlow: StateFlow<CardState> = cardState.asStateFlow()
    private val busyState = MutableStateFlow(true)
    val busyStateFlow: StateFlow<Boolean> = busyState.asStateFlow()
    private val messageState = MutableStateFlow("")
    val messageStateFlow: StateFlow<String> = messageState.asStateFlow()
    /**
     * These shared flows have no replay or buffer, so emit suspends until every current subscriber
     * has received the value, and with no subscribers the value is dropped.
     */
    internal val advanceEvents = MutableSharedFlow<ReviewEffect>()
    val advanceEventsFlow: SharedFlow<ReviewEffect> = advanceEvents.asSharedFlow()
    internal val finishEvents = MutableSharedFlow<ReviewEvent>()
    val finishEventsFlow: SharedFlow<ReviewEvent> = finishEvents.asSharedFlow()
    internal val categoryEvents = MutableSharedFlow<String>()
    val categoryEventsFlow: SharedFlow<String> = categoryEvents.asSharedFlow()
    /** Which side of the card dialog shows: true the front. */
    @JvmField val frontSide = MutableStateFlow(true)
    val frontSideFlow: StateFlow<Boolean> = frontSide.asStateFlow()
    /** Display mode the user chose (front/back display preference) for the side the card dialog shows. */
    val collectState: Flow<String> = frontSide.map { front -> if (front) displayPreferences.frontMode else displayPreferences.backMode }
    internal val colorEvents = MutableSharedFlow<Int>()
    val colorEventsFlow: SharedFlow<Int> = colorEvents.asSharedFlow()
    internal val feedbackEvents = MutableSharedFlow<ReviewEffect>()
    val feedbackEventsFlow: SharedFlow<ReviewEffect> = feedbackEvents.asSharedFlow()

    init {
        val preferences = preferencesStore.value as SharedPreferences
        // A missing key or a null value falls back to TEXT for that side.
        val front = preferences.getString(PREF_KEY_FRONT_DISPLAY, DISPLAY_TEXT) ?: DISPLAY_TEXT
        val back = preferences.getString(PREF_KEY_BACK_DISPLAY, DISPLAY_TEXT) ?: DISPLAY_TEXT
        displayPreferences.setDisplayModes(front, back)
        // Weights trained for this user replace the built-in defaults when present.
        try {
            val file = File(application.filesDir, "user_ai_weights.json")
            if (file.exists()) {
                val json = JSONObject(file.readText())
                val weights = json.getJSONArray("weights")
                val length = weights.length()
                // The loop follows the file's array length. A shorter array leaves the remaining
                // defaults in place. A longer one throws at the first extra index into the catch
                // below; the entries already copied stay and the bias keeps its old value.
                for (index in 0 until length) {
                    weightModel.weights[index] = weights.getDouble(index).toFloat()
                }
                weightModel.bias = json.getDouble("bias").toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun pauseBriefly(streak: Int) {
    }

    /**
     * Each player is released and then nulled, so a later play call finds null and skips it
     * instead of touching a released player.
     */
    override fun onCleared() {
        val players = soundPlayers
        (players.passSound as MediaPlayer?)?.release()
        (players.failSound as MediaPlayer?)?.release()
        (players.actionSound as MediaPlayer?)?.release()
        (players.extraSound as MediaPlayer?)?.release()
        players.passSound = null
        players.failSound = null
        players.actionSound = null
        players.extraSound = null
    }

    /**
     * Publishes the results, with the general-review flag true when no chapter is selected, resets
     * the streak, and clears the stored reviewed ids so the next session starts with an empty set.
     */
    internal fun finishSession() {
        val current = uiState.value
        val isGeneralReview = selectedLevel == null
        val stats = sessionStats
        // toMap copies the map, so clearing the logger's map in restartSession does not empty the
        // published results.
        val performance = (stats.categoryPerformance as LinkedHashMap<String, Any>).toMap()
        uiState.value = current.copy(true, false, true, isGeneralReview, stats.correctCount, stats.wrongCount, performance)
        // The function itself does not suspend, so the emit runs in its own coroutine and may
        // reach collectors after uiState has already changed.
        viewModelScope.launch {
            advanceEvents.emit(ResetStreak)
        }
        (reviewRepository.preferences as SharedPreferences).edit().remove(KEY_REVIEWED_IDS).apply()
    }

    fun showNextCard() {
        val queue = cardQueue
        // An empty or exhausted queue goes straight to the results, and nothing is stamped or
        // marked busy.
        if (queue.isFinished()) {
            finishSession()
            return
        }
        cardShownAt = System.currentTimeMillis()
        val card = queue.current()
        // Busy is set before the launch, so observers see it ahead of the new card; the coroutine
        // clears it once the card is published.
        busyState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Only the card changes; index, total and media type carry over from the previous
            // state.
            cardState.value = cardState.value.let { CardState(card, it.currentIndex, it.totalCards, it.currentMediaType) }
            busyState.value = false
        }
    }

    /**
     * A bomb round played on the current card is over (won or lost): that card is done for this
     * session and the next card follows.
     */
    fun processBomb() {
        cardQueue.moveNext()
        showNextCard()
    }

    fun showMessage(message: String) {
        messageState.value = message
    }

    /**
     * The swipe tutorial has let go of the review screen (its overlay no longer takes touches): the
     * session it held back starts, as it does at once when no tutorial is due.
     */
    fun detach() {
        restartSession()
    }

    fun restartSession() {
        val stats = sessionStats
        stats.correctCount = 0
        stats.wrongCount = 0
        (stats.seenIds as LinkedHashSet<*>).clear()
        (stats.categoryPerformance as LinkedHashMap<*, *>).clear()
        streak = 0
        val current = uiState.value
        // Counts go to 0 and isDailyReview is kept. The category map passed on is the one already
        // in the UI state, such as the copy finishSession published, not the logger's map cleared
        // above.
        uiState.value = current.copy(false, true, false, current.isDailyReview, 0, 0, current.sessionCategoryPerformance)
        // This shows the first card, or finishes at once if the queue is already done.
        showNextCard()
    }

    companion object {
        private const val PREF_KEY_FRONT_DISPLAY = "front_display_preference"
        private const val PREF_KEY_BACK_DISPLAY = "back_display_preference"
        private const val DISPLAY_TEXT = "TEXT"
        /**
         * String-set key for the card ids added by answerCard's ordinal 2; finishSession removes
         * it.
         */
        internal const val KEY_REVIEWED_IDS = "reviewed_card_ids"
    }
}
