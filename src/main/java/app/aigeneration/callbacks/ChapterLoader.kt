/*
 * Looks up a single chapter by its id through the database's chapter DAO.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach

class ChapterLoader(private val speech : CreatedBySpeach , private val chapterId: Int) {
    suspend fun load() = speech.database.chapterDao.getChapterById(chapterId)
}
