/*
 * Holds one user flashcard: its id with front and back text.
 */
package com.brinetix.easyhefz.api.models

data class UserFlashcardDto(
    val id: Int,
    val front: String,
    val back: String
)
