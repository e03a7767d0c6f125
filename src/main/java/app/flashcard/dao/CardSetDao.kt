/*
 * Declares the suspend card-set calls; CardSetDao_Impl carries each one out, running reads as
 * read-only and writes in a transaction.
 */
package app.flashcard.dao

import com.brinetix.easyhefz.data.flashcard.entity.CardSet

/**
 * Card-set data access as callers see it; CardSetDao_Impl runs each call on the database.
 */
interface CardSetDao {
    /** All card sets. */
    suspend fun getProfile(): List<CardSet>

    /** The card set with this setId. */
    suspend fun getFlashcardById(id: Int): CardSet?

    /** The first card set of this category. */
    suspend fun getChapterByName(name: String): CardSet?

    suspend fun saveSet(cardSet: CardSet): Long

    /** Saves the fields of the card set with this setId (an edited name). */
    suspend fun updateSet(cardSet: CardSet)

    suspend fun deleteSetsByStoreItemId(serverPackageId: Int)

    suspend fun getImportedServerIds(): List<Int>

    /** Deletes the card sets of this category. */
    suspend fun deleteChaptersByKey(category: String)

    /**
     * Clears every card set; the chapter, flashcard, media-item and profile DAOs each have their
     * own deleteAll.
     */
    suspend fun deleteAll()
}
