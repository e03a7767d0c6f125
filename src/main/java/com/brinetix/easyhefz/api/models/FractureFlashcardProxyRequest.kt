/*
 * Carries card content, a question count and a language together.
 */
package com.brinetix.easyhefz.api.models

data class FractureFlashcardProxyRequest(
    val originalCardContent: String,
    val numberOfQuestions: Int,
    val language: String
)
