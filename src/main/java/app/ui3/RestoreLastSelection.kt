/*
 * Reads the last chosen chapter id from private preferences on the calling thread, then starts
 * StartupChapterCheck on the IO dispatcher in the binder's scope. It returns before that check
 * runs. The binder must hold a Context in context and a CoroutineScope in database, or the casts
 * throw.
 */
@file:JvmName("RestoreLastSelection")

package app.ui3

import android.content.Context
import app.flashcard.multiselect.StartupChapterCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The home screen's start: StartupChapterCheck takes the chapter chosen last (another chapter
 * when that one is gone), checks it for cards off the main thread, and hands on to
 * TutorialWelcomeTask (welcome hint with no set yet, header synced, chapter loaded). The binder is
 * the initialisation role (context, scope, database, view model, header, empty state, menu).
 */
fun restoreLastSelection(binder: MediaItemBinder) {
    val preferences = (binder.context as Context).getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
    // When no chapter was ever saved, 0 is read and passed on to StartupChapterCheck unchanged.
    val chapterId = preferences.getInt("lastSelectedChapterId", 0)
    (binder.database as CoroutineScope).launch(Dispatchers.IO) {
        StartupChapterCheck(chapterId, binder, preferences).run()
    }
}
