/*
 * Describes one support ticket with its message thread; subject, author name and the unparsed
 * createdAt string may be null, while the id, isResolved and messages are non-null.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class TicketDetailDto(
    @SerializedName("id") val id: Int,
    @SerializedName("userFullName") val userFullName: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("isResolved") val isResolved: Boolean,
    @SerializedName("messages") val messages: List<TicketMessageDto>
)
