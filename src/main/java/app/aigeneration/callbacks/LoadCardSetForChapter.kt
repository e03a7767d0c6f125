/*
 * Fetches the card set that owns a chapter, using the chapter's setId as the lookup key.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment
import com.brinetix.easyhefz.data.flashcard.entity.Chapter

class LoadCardSetForChapter(private val fragment: CreatedByTextFragment , private val chapter : Chapter) {
    suspend fun load() = fragment.database.cardSetDao.getFlashcardById(chapter.setId)
}
