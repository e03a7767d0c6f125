/*
 * One message in a ticket thread; the sender and the sentAt timestamp are kept as plain strings.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class TicketMessageDto(
    @SerializedName("id") val id: Int,
    @SerializedName("sender") val sender: String,
    @SerializedName("text") val text: String,
    @SerializedName("sentAt") val sentAt: String
)
