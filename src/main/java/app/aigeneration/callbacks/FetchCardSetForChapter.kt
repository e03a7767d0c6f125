/*
 * Finds the card set owning a chapter via its setId; on null, generateCardFlow uses a default
 * category.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter

internal suspend fun CreatedBySpeach.fetchCardSetForChapter(chapter: Chapter): CardSet? {
    return database.cardSetDao.getFlashcardById(chapter.setId)
}
