/*
 * Loads a chapter by id; on null, runSpeechGeneration skips the card set lookup.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import com.brinetix.easyhefz.data.flashcard.entity.Chapter

internal suspend fun CreatedBySpeach.fetchChapterById(chapterId: Int): Chapter? {
    return database.chapterDao.getChapterById(chapterId)
}
