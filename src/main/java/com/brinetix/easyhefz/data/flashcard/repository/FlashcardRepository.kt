package com.brinetix.easyhefz.data.flashcard.repository

import androidx.lifecycle.LiveData
import app.flashcard.dao.CardSetDao
import app.flashcard.dao.FlashcardDao
import app.flashcard.dao.FlashcardQuery
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount

/**
 * Card sets, chapters and flashcards as the category and chapter screens read them.
 */
class FlashcardRepository(
    val flashcardDao: FlashcardDao,
    val cardSetDao: CardSetDao,
    val database: AppDatabase
) {
    /**
     * The chapters of the sets in categoryName with their card counts, in chapter order; the
     * LiveData emits again whenever one of the three tables changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun getChapterDetails(categoryName: String): LiveData<List<ChapterWithCount>> =
        database.invalidationTracker.createLiveData(
            arrayOf("chapters", "card_sets", "flashcards"),
            false,
            FlashcardQuery(categoryName, 2)
        ) as LiveData<List<ChapterWithCount>>
}
