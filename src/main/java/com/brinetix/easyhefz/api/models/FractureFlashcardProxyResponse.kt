/*
 * Holds fracturedFlashcards as one string, not a parsed list.
 */
package com.brinetix.easyhefz.api.models

data class FractureFlashcardProxyResponse(
    val fracturedFlashcards: String
)
