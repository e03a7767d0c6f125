/*
 * Loads the chapter whose id is held in selectedChapterId, which loadLastChapterSetCount sets.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import com.brinetix.easyhefz.data.flashcard.entity.Chapter

internal suspend fun CreatedBySpeach.fetchLastSelectedChapter(): Chapter? {
    return database.chapterDao.getChapterById(selectedChapterId)
}
