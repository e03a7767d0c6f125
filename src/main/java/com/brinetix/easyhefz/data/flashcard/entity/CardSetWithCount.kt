package com.brinetix.easyhefz.data.flashcard.entity

import androidx.room.Embedded

/**
 * A card set with the number of cards in all its chapters.
 */
data class CardSetWithCount(
    @Embedded
    val cardSet: CardSet,
    val cardCount: Int
)
