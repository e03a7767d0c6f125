/*
 * Restores the text screen's last chosen chapter from shared preferences, loads its card set and
 * flashcard count, then hands all three to CreatedTextChapterContinuation on the main thread.
 */
package app.aigeneration.callbacks

import android.content.Context
import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class LoadLastChapterState(private val fragment: CreatedByTextFragment) {
    suspend fun run() {
        val sharedPrefs = fragment.requireContext().getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)

        // -1 is the default when no chapter id was ever saved, and it skips the id lookup.
        val lastChapterId = sharedPrefs.getInt("lastSelectedChapterId", -1)

        var selected: Chapter? = null
        if (lastChapterId != -1) {
            selected = fragment.database.chapterDao.getChapterById(lastChapterId)
        }

        // Also reached when a saved id no longer matches a row, so queryChapters supplies the
        // fallback.
        if (selected == null) {
            selected = fragment.database.chapterDao.queryChapters()
        }

        val category = selected?.let { fragment.database.cardSetDao.getFlashcardById(it.setId) }

        // With no chapter found, the count is taken for chapter id 1.
        val count = fragment.database.flashcardDao.getFlashcardsByChapter(selected?.chapterId ?: 1).size

        // Only this hand-off switches dispatcher; the DAO calls above run on the caller's context.
        withContext(Dispatchers.Main) {
            CreatedTextChapterContinuation(fragment,
                Ref.ObjectRef<Chapter?>().apply { element = selected },
                category,
                count, null).invokeSuspend(Unit)
        }
    }
}
