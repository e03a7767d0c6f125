@file:JvmName("RestoreLastSelection")

package app.ui3

import android.content.Context
import app.flashcard.multiselect.TutorialWelcomeTask
import com.brinetix.easyhefz.data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The home screen's start: reads the chapter chosen last, counts the card sets and cards, and
 * lets TutorialWelcomeTask show the welcome hint (no set yet), sync the header and load the
 * chapter. The binder is the initialisation role (context, scope, database, view model, header,
 * empty state, menu).
 */
fun restoreLastSelection(binder: MediaItemBinder) {
    val preferences = (binder.context as Context).getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
    val chapterRef = Ref.IntRef()
    chapterRef.element = preferences.getInt("lastSelectedChapterId", 0)
    val database = binder.mediaManager as AppDatabase
    (binder.database as CoroutineScope).launch {
        val setCount = withContext(Dispatchers.IO) { database.cardSetDao.getProfile().size }
        val hasCards = withContext(Dispatchers.IO) { database.flashcardDao.getAllFlashcards().isNotEmpty() }
        TutorialWelcomeTask(setCount, preferences, binder, hasCards, chapterRef).run()
    }
}
