package anki

import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount
import com.brinetix.easyhefz.drawer.ChapterListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renames the chapter of [chapterCount] to [newName]. If the chapter cannot
 * be found, or its set already holds a chapter named [newName], a message is
 * shown instead; otherwise the renamed chapter is saved and the list refreshed.
 */
class ChapterRenameTask(
    private val fragment: ChapterListFragment,
    private val chapterCount: ChapterWithCount,
    private val newName: String
) {
    /**
     * Each early return shows exactly one message and writes nothing.
     */
    suspend fun rename() {
        val db = fragment.database
        // The chapter is looked up by category and name, so setId comes from the stored row.
        val chapter: Chapter? = db.chapterDao.getChapterByName(fragment.categoryName, chapterCount.chapter)
        if (chapter == null) {
            withContext(Dispatchers.Main) { fragment.showMissingChapter() }
            return
        }
        // The duplicate check is per set, so the same name in another set does not block the
        // rename. Renaming to the current name finds the chapter itself and reports a duplicate.
        val dup = db.chapterDao.getChapterByNameAndSet(newName, chapter.setId)
        if (dup != null) {
            withContext(Dispatchers.Main) { fragment.showDuplicateName() }
            return
        }
        db.chapterDao.updateChapter(chapter.copy(name = newName))
        withContext(Dispatchers.Main) { fragment.refreshChapters() }
    }
}
