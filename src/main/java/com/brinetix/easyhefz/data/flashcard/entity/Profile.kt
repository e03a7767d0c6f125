/*
 * Carries a user's account, subscription and usage-counter data, with Gson annotations so that
 * differently cased JSON keys all fill the same property.
 */
package com.brinetix.easyhefz.data.flashcard.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each annotated property from its value name or any alternate, but writes only the
 * value name; for example, currentSubscriptionPlanId is filled from currentSubscriptionPlanId and
 * serialized as subscriptionPlanId.
 */
data class Profile(
    val profileId: Int = 0,
    val username: String,
    val email: String,
    val phoneNumber: String,
    @SerializedName(value = "subscriptionPlanId",alternate = ["SubscriptionPlanId","currentSubscriptionPlanId"]) val currentSubscriptionPlanId: Int,
    @SerializedName(value = "isPremium",alternate = ["IsPremium"])val isPremium: Boolean,
    val subscriptionPurchaseDate: String?,
    val subscriptionExpiryDate: String?,
    @SerializedName(value = "AITxtFlashcardsUsed",alternate = ["aiTxtFlashcardsUsed","aITxtFlashcardsUsed"])
    val AITxtFlashcardsUsed: Int,
    @SerializedName(value = "AITtsUsed",alternate = ["aiTtsUsed","aITtsUsed"])
    val AITtsUsed: Int,
    @SerializedName(value = "AISttUsed",alternate = ["aiSttUsed","aISttUsed"])
    val AISttUsed: Int,
    @SerializedName(value = "dictionaryMediaDownloadsUsed",alternate = ["DictionaryMediaDownloadsUsed"])
    val dictionaryMediaDownloadsUsed: Int,
    val totalImagesUploaded: Int,
    val lastResetDate: String?,
    val lastSyncDate: String?,
    val language: String,
    val theme: String,
    val lastLoginDate: String?,
    val createdAt: String = Flashcard.getCurrentDate(),
    val updatedAt: String = Flashcard.getCurrentDate()
)
