/*
 * Holds the flashcards table name as a const val, so it can appear inside annotation arguments and
 * query strings.
 */
package com.brinetix.easyhefz.data.flashcard.entity

/**
 * Table names shared by the entity annotations and the SQL in the DAOs.
 */
object TableConstants {
    const val FLASHCARD_TABLE = "flashcards"
}
