/*
 * Looks up a chapter, its parent set and the chapter's card count, then passes all three to
 * ChapterDetailTask on the main thread.
 */
package app.review

import app.ui.ReminderController
import com.brinetix.easyhefz.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterDetailLoader(private val database: ReminderController, private val chapterId: Int) {
    suspend fun load() {
        val db = database.database as AppDatabase
        val chapter = db.chapterDao.getChapterById(chapterId)
        // A missing chapter leaves set null, while the count query still runs.
        val set = chapter?.let { db.cardSetDao.getFlashcardById(it.setId) }
        val cardCount = db.flashcardDao.getFlashcardsByChapter(chapterId).size
        withContext(Dispatchers.Main) { ChapterDetailTask(database, set, chapter, cardCount, null).invokeSuspend(Unit) }
    }
}
