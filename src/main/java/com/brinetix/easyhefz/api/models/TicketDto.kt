/*
 * Summarises one ticket; all five fields, the id included, are nullable strings that callers must
 * null-check.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class TicketDto(
    @SerializedName("id") val id: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("messageText") val messageText: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("createdAt") val createdAt: String?
)
