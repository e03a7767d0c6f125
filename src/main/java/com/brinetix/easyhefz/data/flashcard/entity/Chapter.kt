/*
 * Room row for a chapter, keyed by a generated chapterId and attached to a card set through setId.
 * Deleting the set cascades to its chapters, and the setId index serves that lookup.
 */
package com.brinetix.easyhefz.data.flashcard.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A chapter of a card set; its flashcards go with it when it is deleted.
 */
@Entity(
    tableName = "chapters",
    foreignKeys = [ForeignKey(entity = CardSet::class, parentColumns = ["setId"], childColumns = ["setId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["setId"])]
)
/**
 * copy() keeps createdAt and updatedAt as they were, so an edit that should change updatedAt must
 * pass it.
 */
data class Chapter(
    @PrimaryKey(autoGenerate = true)
    val chapterId: Int = 0,
    val setId: Int,
    val name: String,
    val description: String? = null,
    val orderIndex: Long = 0,
    val createdAt: String = Flashcard.getCurrentDate(),
    val updatedAt: String = Flashcard.getCurrentDate()
)
