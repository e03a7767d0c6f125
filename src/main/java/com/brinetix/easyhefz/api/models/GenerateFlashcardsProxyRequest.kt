/*
 * Holds the inputs for generating flashcards; chapterName alone may be null and every other field
 * is required.
 */
package com.brinetix.easyhefz.api.models

data class GenerateFlashcardsProxyRequest(
    val word: String,
    val numberOfQuestions: Int,
    val difficulty: String,
    val questionType: String,
    val language: String,
    val categoryName: String,
    val chapterName: String?
)
