package com.brinetix.easyhefz.data.flashcard.entity

/**
 * A chapter name with the number of its cards; isAllForReview is true when the chapter has cards
 * and every one of them is marked for review.
 */
data class ChapterWithCount(
    val chapter: String,
    val flashcardCount: Int,
    val isAllForReview: Boolean
)
