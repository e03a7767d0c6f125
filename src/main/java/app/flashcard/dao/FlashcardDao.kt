/*
 * Declares the card calls, all suspend except the blocking getFlashcardsByChapter(Int);
 * FlashcardDao_Impl carries them out. The database extension casts to FlashcardDao_Impl to reach
 * its __db, so it works only on that implementation and throws ClassCastException on any other.
 */
package app.flashcard.dao

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard

/**
 * Flashcard data access as callers see it; FlashcardDao_Impl runs each call on the database.
 */
interface FlashcardDao {
    suspend fun getAllFlashcards(): List<Flashcard>

    /** Blocking: runs on the caller's thread, so it must stay off the main thread. */
    fun getFlashcardsByChapter(chapterId: Int): List<Flashcard>

    /** The chapter's cards, read off the caller's thread (the exam header counts them). */
    suspend fun getFlashcardsByChapterId(chapterId: Int): List<Flashcard>

    /** The cards of the chapter named chapterName in the sets of categoryName. */
    suspend fun getFlashcardsByChapter(categoryName: String, chapterName: String): List<Flashcard>

    suspend fun insertFlashcard(flashcard: Flashcard): Long

    suspend fun updateFlashcard(flashcard: Flashcard)

    /**
     * The Impl copies the list before the write, so changes to the caller's list after the call is
     * made do not reach the update.
     */
    suspend fun updateFlashcards(flashcards: List<Flashcard>)

    suspend fun getFlashcardById(id: Int): Flashcard?

    suspend fun deleteFlashcard(flashcard: Flashcard)

    suspend fun insertFlashcards(flashcards: List<Flashcard>)

    suspend fun getFlashcardCountForDate(date: String): Int

    /**
     * Any number of ids goes into a single IN query with one placeholder per id; an empty list
     * yields "IN ()".
     */
    suspend fun getFlashcardsByChapterIds(chapterIds: List<Int>): List<Flashcard>

    suspend fun deleteFlashcardsByChapterIds(chapterIds: List<Int>)

    suspend fun getMinSortOrder(chapterId: Int): Long?

    suspend fun deleteAll()
}

/** The database the card DAO runs its queries on (StartupChapterCheck runs one of its own there). */
val FlashcardDao.database: AppDatabase
    get() = (this as FlashcardDao_Impl).__db
