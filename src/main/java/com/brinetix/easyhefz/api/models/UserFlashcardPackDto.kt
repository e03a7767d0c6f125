/*
 * Holds one user flashcard pack: its id, its name and an optional description.
 */
package com.brinetix.easyhefz.api.models

data class UserFlashcardPackDto(
    val id: Int,
    val name: String,
    val description: String?
)
