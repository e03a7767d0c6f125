package anki

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount
import com.brinetix.easyhefz.drawer.ChapterListFragment
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the flashcards of the current chapter through the fragment's view
 * model and sets their `isReviewed` flag to [resetDates]. When resetting, the
 * review dates of each flashcard start again from today; otherwise they are
 * cleared. The updated flashcards are saved to the database and handed to the
 * fragment on the main thread.
 */
class FlashcardChapterLoader(
    private val fragment: ChapterListFragment,
    private val chapterCount: ChapterWithCount,
    private val resetDates: Boolean
) {
    /**
     * Its DAO calls run on the caller's dispatcher. Only showFlashcards is switched to Main, so
     * call this off the main thread.
     */
    suspend fun load() {
        val dao = fragment.viewModel.flashcardRepository.flashcardDao
        val chapter = chapterCount.chapter
        val category = fragment.categoryName
        val flashcards = dao.getFlashcardsByChapter(category, chapter)
        // An empty chapter gives an empty list. That list is still saved and shown.
        val updated = flashcards.map { f ->
            var copy = f.copy(isForReview = resetDates)
            if (resetDates) {
                copy.resetReviewDates(LocalDate.now())
            } else {
                copy.clearReviewDates()
            }
            copy
        }
        val db = fragment.database
        db.flashcardDao.updateFlashcards(updated)
        // The fragment receives the same list that was written, and only after the update call
        // returns.
        withContext(Dispatchers.Main) {
            fragment.showFlashcards(updated)
        }
    }
}
