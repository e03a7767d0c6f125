/*
 * Describes a user profile read from JSON. Each @SerializedName gives the key Gson reads into its
 * property, and the dates arrive as plain strings.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("userId") val userId: String,
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("subscriptionExpiryDate") val subscriptionExpiryDate: String?,
    @SerializedName("subscriptionPlanId") val subscriptionPlanId: Int,

    @SerializedName("aiTxtFlashcardsUsed") val AITxtFlashcardsUsed: Int,

    @SerializedName("aiTtsUsed") val AITtsUsed: Int,
    @SerializedName("aiSttUsed") val AISttUsed: Int,
    @SerializedName("dictionaryMediaDownloadsUsed") val dictionaryMediaDownloadsUsed: Int,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String
)
