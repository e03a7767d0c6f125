package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

/**
 * Body of api/Support/android/send-message. ticketId is null for a new ticket and set for a reply
 * in an existing ticket.
 */
data class UserMessageDto(
    @SerializedName("userId") val userId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("message") val message: String,
    @SerializedName("ticketId") val ticketId: Int?
)
