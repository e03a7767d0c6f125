package com.brinetix.easyhefz.data.flashcard.entity

// مدل داده‌های دریافتی از API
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
