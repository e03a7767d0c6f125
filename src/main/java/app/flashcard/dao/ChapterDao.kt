/*
 * Declares the suspend chapter calls that ChapterDao_Impl carries out; the two getChapterByName
 * overloads are told apart by argument count and run different query actions.
 */
package app.flashcard.dao

import com.brinetix.easyhefz.data.flashcard.entity.Chapter

/**
 * Chapter data access as callers see it; ChapterDao_Impl runs each call on the database.
 */
interface ChapterDao {
    suspend fun insertChapter(chapter: Chapter): Long

    suspend fun getChapterById(id: Int): Chapter?

    suspend fun getAllChapters(): List<Chapter>

    /**
     * Takes the whole Chapter, not its id; the Impl hands it to the delete write action.
     */
    suspend fun deleteChapter(chapter: Chapter)

    /** The first chapter, or null when there is none. */
    suspend fun queryChapters(): Chapter?

    suspend fun getChaptersForSet(setId: Int): List<Chapter>

    suspend fun getChapterByName(name: String): Chapter?

    /** The chapter with this name in a set of this category. */
    suspend fun getChapterByName(categoryName: String, chapterName: String): Chapter?

    suspend fun getChapterByNameAndSet(name: String, setId: Int): Chapter?

    suspend fun updateChapter(chapter: Chapter)

    suspend fun deleteAll()
}
