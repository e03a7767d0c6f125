/*
 * Immutable plan record with an id, name, price, several integer limits and an active flag;
 * equality and copy come from the data class.
 */
package com.brinetix.easyhefz.data.flashcard.entity

data class Subscription(
    val subscriptionId: Int,
    val name: String,
    val price: Int,
    val maxFlashcards: Int,
    val maxTtsflashcards: Int,
    val maxSttflashcards: Int,
    val maxAitxtflashcards: Int,
    val maxDictionaryMediaDownloads: Int,
    val isActive: Boolean
)
