/*
 * Finds the card set owning a chapter via its setId, with the same DAO query as
 * fetchCardSetForChapter.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter

internal suspend fun CreatedBySpeach.fetchCardSetForChapterSecond(chapter: Chapter): CardSet? {
    return database.cardSetDao.getFlashcardById(chapter.setId)
}
