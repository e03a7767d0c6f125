/*
 * Picks the chapter to open at startup and checks whether it has cards, then hands off to
 * TutorialWelcomeTask on the main dispatcher. The resolved id lives in a Ref.IntRef shared with
 * that task, which reads it when loading the chapter.
 */
package app.flashcard.multiselect

import android.content.SharedPreferences
import androidx.room.util.performBlocking
import app.flashcard.dao.DaoQueryAction
import app.flashcard.dao.database
import app.review.getSubscriptionPaymentDao
import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.AppDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupChapterCheck(
    private val chapterId: Int,
    private val serviceHost: MediaItemBinder,
    private val preferences: SharedPreferences
) {
    suspend fun run() {
        val database = serviceHost.mediaManager as AppDatabase
        val chapterRef = Ref.IntRef()
        chapterRef.element = chapterId
        // Ids of zero or below skip the lookup and count as missing, so chapterId 0 falls through
        // to queryChapters.
        val chapterExists = if (chapterId > 0) {
            database.getChapterDao().getChapterById(chapterRef.element) != null
        } else {
            false
        }
        if (!chapterExists) {
            // Uses the chapterId of the first chapter queryChapters returns, or -1 when it returns
            // null.
            chapterRef.element =
                database.getChapterDao().queryChapters()?.chapterId ?: -1
        }
        // The && short-circuits, so a fallback of -1 gives false without running the blocking
        // query.
        val hasCards = chapterRef.element > 0 &&
                (performBlocking(
                    database.getSubscriptionPaymentDao().database,
                    true,
                    false
                ) { connection -> DaoQueryAction(chapterRef.element, 8).invoke(connection) as List<*> }
                ).isNotEmpty()
        // The size of getProfile becomes cardCount, and a count of zero makes the welcome task
        // call showHintDialog.
        val cardCount = database.getCardSetDao().getProfile().size
        // Save hasCards to SharedPreferences
        preferences.edit().putBoolean("lastKnownHasCards", hasCards).apply()
        val hasCardsFlag = hasCards
        withContext(Dispatchers.Main) {
            TutorialWelcomeTask(cardCount, preferences, serviceHost, hasCardsFlag, chapterRef).run()
        }
    }
}
