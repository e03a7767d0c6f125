/*
 * Loads one chapter through the owner's flashcard DAO; the result may be null.
 */
package app.review

import com.brinetix.easyhefz.data.flashcard.entity.Chapter

class ChapterLoader(private val owner: ChapterViewModelDeps) {
    suspend fun load(): Chapter? {
        return owner.database.getFlashcardDao().fetchChapterById()
    }
}
