/*
 * Loads every chapter through the database's chapter DAO.
 */
package app.chapters

import com.brinetix.easyhefz.data.flashcard.entity.Chapter

internal suspend fun HomeDependencies.fetchChapters(): List<Chapter> {
    return database.chapterDao.getAllChapters()
}
