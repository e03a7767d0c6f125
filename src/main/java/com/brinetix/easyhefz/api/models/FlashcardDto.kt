/*
 * Pairs the text on a card's front with its back.
 */
package com.brinetix.easyhefz.api.models

data class FlashcardDto(
    val front: String,
    val back: String
)
