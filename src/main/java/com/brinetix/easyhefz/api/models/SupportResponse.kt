/*
 * Carries the API's reply to a support request: a success flag, a ticket id and a message.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class SupportResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("ticketId") val ticketId: Int,
    @SerializedName("message") val message: String
)
