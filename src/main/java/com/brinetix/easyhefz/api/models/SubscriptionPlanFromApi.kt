/*
 * Holds one subscription plan from the API: id, name, price and per-feature flashcard and download
 * limits.
 */
package com.brinetix.easyhefz.api.models

data class SubscriptionPlanFromApi(
    val subscriptionId: Int,
    val name: String,
    val price: Int,
    val maxFlashcards: Int,
    val maxTtsflashcards: Int,
    val maxSttflashcards: Int,
    val maxAitxtflashcards: Int,
    val maxDictionaryMediaDownloads: Int
)
