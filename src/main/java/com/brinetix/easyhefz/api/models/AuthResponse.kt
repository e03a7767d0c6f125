/*
 * Gson fills this class by the SerializedName keys. subscriptionExpiryDate is the only nullable
 * field, and the timestamps stay plain strings without parsing.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("token") val token: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("email") val email: String,
    @SerializedName("username") val username: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("subscriptionExpiryDate") val subscriptionExpiryDate: String?
)
