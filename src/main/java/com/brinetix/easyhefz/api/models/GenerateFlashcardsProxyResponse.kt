/*
 * Wraps the generated flashcards as one String, not as a list of items.
 */
package com.brinetix.easyhefz.api.models

data class GenerateFlashcardsProxyResponse(
    val generatedFlashcards: String
)
