/*
 * Keeps the chosen chapter's id and, on each reload, reads that chapter, its cards with their
 * media flags, the other chapters of its set and all card sets on the IO dispatcher, then
 * publishes them together on the main thread. Every write made here runs in a viewModelScope
 * coroutine and ends in a reload, either directly or by setting a message on cardMoveMessages,
 * whose setValue always reloads. The helpers built at construction share that message store and
 * scope, so their jobs refresh the list the same way and are cancelled with the view model.
 */
package flashcards.limit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flashcard.ui.DismissAction
import app.chapters.ActionLambda
import app.helpers.UiManager
import app.helpers.AlarmHelper
import app.ui.ReminderController
import app.ui.FlashcardRepository
import app.holder.RemoteStore
import app.media2.ValueHolder
import app.review.CardMediaFlags
import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the home screen: the cards, chapters and card sets it shows.
 */
class HomeViewModel @JvmOverloads constructor(
    application: Application,
    @JvmField val database: AppDatabase,
    alarmHelper: AlarmHelper? = null
) : AndroidViewModel(application) {

    /** The chapter whose cards the list shows; 0 while none is chosen. */
    @JvmField var chapterId = 0
    /**
     * Always set together with chapterId by selectChapter, so the two hold the same id.
     */
    @JvmField var selectedChapterId = 0
    /** The card list the list's moves and deletes act on: the chosen chapter (0 while none is). */
    @JvmField var currentSetId = 0
    /** How many cards the chosen chapter holds. */
    @JvmField var cardCount = 0
    /** Cards a free plan may add a day (FlashcardLimitCheck's plan-1 limit). */
    @JvmField var cardLimit = FlashcardLimitCheck.DAILY_LIMIT
    /** Checks today's count against a limit; limitReached tells the screen. */
    @JvmField val limitChecker = FlashcardLimitCheck(this)
    val limitReached = MutableLiveData<Boolean>()

    /**
     * Messages of the list's and the chapter dialog's jobs (card moves, reminder and review switches, chapter
     * rename and move, set delete), each a ValueHolder the screen shows once; each reloads the list.
     */
    val cardMoveMessages: MutableLiveData<Any> = ListChangeMessages()
    /** Card-order repository the list's move actions run on (ChoiceClickListener, ChapterSelectionCallback). */
    @JvmField val uiManager = UiManager(database, RemoteStore(database), cardMoveMessages, viewModelScope)
    /** The list's card jobs (delete of the selected cards) run through it, in the view model's scope. */
    @JvmField val flashcardRepository = FlashcardRepository(database, viewModelScope, this)
    /** The add-card form saves new cards through it; the list reloads once a card is stored. */
    @JvmField val repository = app.data.CardRepository(application, database, viewModelScope) { reload() }
    /** Reminder side of the cards (a card's reminder switch is saved through it, in the view model's scope; its message reloads the list). */
    @JvmField val reminderController = ReminderController(database, alarmHelper, null, RemoteStore(database), MutableLiveData<Any>(), cardMoveMessages, MutableLiveData<Any>(), viewModelScope)

    /**
     * Private mutable sources; the screen observes only the read-only views declared beside them.
     */
    private val _cards = MutableLiveData<List<Flashcard>>()
    val cards: LiveData<List<Flashcard>> = _cards

    private val _chapters = MutableLiveData<List<Chapter>>()
    val chapters: LiveData<List<Chapter>> = _chapters

    private val _cardSets = MutableLiveData<List<CardSet>>()
    val cardSets: LiveData<List<CardSet>> = _cardSets

    /** The id of the card edited last, so the list can scroll to it. */
    private val _lastEditedCardId = MutableLiveData<Int?>()
    val lastEditedCardId: LiveData<Int?> = _lastEditedCardId

    /** Whether today's daily card limit still allows one more card. */
    suspend fun flashcardLimitCheck(): Boolean = FlashcardLimitCheck(this).isBelowLimit()

    /** Chooses the chapter the list shows and loads its cards, its set's chapters and the sets. */
    fun selectChapter(chapterId: Int) {
        this.chapterId = chapterId
        this.selectedChapterId = chapterId
        reload()
    }

    /** Loads the chapter the screen restored (TutorialWelcomeTask). */
    fun loadChapter(chapterId: Int) {
        selectChapter(chapterId)
    }

    /** AI generation saved cards (count so far): the list reloads so they show. */
    fun applyAiResult(savedCount: Int) {
        // A count of zero or below starts no reload.
        if (savedCount > 0) reload()
    }

    /** Shows a card set's cards: selects its first chapter (none: the list empties), then onStarted. */
    fun startSetCards(cardSet: CardSet, onStarted: () -> Unit) {
        // Runs on the main dispatcher and switches to IO only for the read.
        viewModelScope.launch {
            val chapters = withContext(Dispatchers.IO) { database.chapterDao.getChaptersForSet(cardSet.setId) }
            // With no chapters the id is 0, so the reload finds no chapter: cards and chapters
            // become empty while the card sets are still read.
            selectChapter(chapters.firstOrNull()?.chapterId ?: 0)
            // onStarted runs once selectChapter has returned, but the reload it started is a
            // separate coroutine, so the new cards may not be published yet.
            onStarted()
        }
    }

    private fun reload() {
        viewModelScope.launch {
            // The id is captured when the job starts, so a later selectChapter does not change
            // what this reload reads.
            val chapterId = chapterId
            withContext(Dispatchers.IO) {
                val chapter = database.chapterDao.getChapterById(chapterId)
                // When the chapter does not exist, including id 0, its cards are not queried and
                // the list is empty.
                val stored = if (chapter != null) database.flashcardDao.getFlashcardsByChapter(chapterId) else emptyList()
                // Each card says which of its sides hold media, so its row shows those sides' media buttons.
                val cards = CardMediaFlags(stored, MediaItemBinder(getApplication(), database, null, null, null, null, null)).compute()
                // Chapters of the chapter's own set only, not of every set.
                val chapters = if (chapter != null) database.chapterDao.getChaptersForSet(chapter.setId) else emptyList()
                // The card sets are read whether or not a chapter is chosen.
                val sets = database.cardSetDao.getProfile()
                // LiveData.setValue must run on the main thread, so all values are written there
                // together once the reads have finished.
                withContext(Dispatchers.Main) {
                    // For example chapter 5 holding 12 cards gives currentSetId 5 and cardCount
                    // 12; a missing chapter gives 0 and 0.
                    currentSetId = if (chapter != null) chapterId else 0
                    cardCount = cards.size
                    _cards.value = cards
                    _chapters.value = chapters
                    _cardSets.value = sets
                }
            }
        }
    }

    /** Saves an edited chapter, says so, reloads and closes the dialog. */
    fun onChapterSelected(chapter: Chapter, dismissAction: DismissAction?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { database.chapterDao.updateChapter(chapter) }
            // Setting the message already reloads through ListChangeMessages, so no separate
            // reload is called; the dialog closes only after the update has finished.
            cardMoveMessages.value = ValueHolder("نام فصل با موفقیت بروزرسانی شد.")
            dismissAction?.invoke()
        }
    }

    /** Saves a chapter moved to another card set, says so, reloads and lets the dialog reload. */
    fun editChapter(chapter: Chapter, callback: ActionLambda?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { database.chapterDao.updateChapter(chapter) }
            // Same path: the message names the chapter and reloads, then the dialog's callback
            // runs.
            cardMoveMessages.value = ValueHolder("فصل '${chapter.name}' با موفقیت منتقل شد.")
            callback?.invoke()
        }
    }

    /** Saves an edited card set (an insert would leave the existing row as it was), reloads and closes the dialog. */
    fun onCardSetSelected(cardSet: CardSet, dismissAction: DismissAction?) {
        viewModelScope.launch {
            // No message is set here, so the reload is started explicitly.
            withContext(Dispatchers.IO) { database.cardSetDao.updateSet(cardSet) }
            reload()
            dismissAction?.invoke()
        }
    }

    /** Saves an edited card and reloads the list, marking it as the card edited last. */
    fun updateFlashcard(flashcard: Flashcard) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { database.flashcardDao.updateFlashcard(flashcard) }
            // The id is published before the reload starts, so the screen knows which row to
            // scroll to when the new list arrives.
            _lastEditedCardId.value = flashcard.id
            reload()
        }
    }

    /** A message store of the list's card jobs: a posted message means rows changed, so the list is read again. */
    private inner class ListChangeMessages : MutableLiveData<Any>() {
        /**
         * LiveData's postValue ends in setValue on the main thread, so messages posted from
         * background jobs reload the list too.
         */
        override fun setValue(value: Any?) {
            super.setValue(value)
            // Observers get the message first; the reload then runs as its own coroutine.
            reload()
        }
    }
}
