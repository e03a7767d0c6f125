package com.brinetix.easyhefz.data.flashcard.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Represents a flashcard and its associated media items using a one-to-many relationship.
 */
data class FlashcardWithMedia(
	@Embedded
	val flashcard: Flashcard,

	@Relation(
		parentColumn = "id",
		entityColumn = "cardId"
	)
	val mediaItems: List<MediaItem>
)
