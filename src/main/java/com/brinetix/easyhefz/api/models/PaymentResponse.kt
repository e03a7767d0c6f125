/*
 * Payment result whose Gson JSON keys are each pinned by @SerializedName.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

/**
 * expirationDate is kept as an unparsed String, and planPrice is a whole-number Int.
 */
data class PaymentResponse(
    @SerializedName("paymentId") val paymentId: Int,
    @SerializedName("status") val status: String,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("planName") val planName: String,
    @SerializedName("planPrice") val planPrice: Int,
    @SerializedName("message") val message: String
)
