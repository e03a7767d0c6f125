/*
 * Immutable payment record tying a profile id to a subscription id, with dates, method and status
 * kept as plain strings.
 */
package com.brinetix.easyhefz.data.flashcard.entity

data class SubscriptionPayment(
    val paymentId: Int,
    val profileId: Int,
    val subscriptionId: Int,
    val amount: Int,
    val paymentDate: String,
    val expirationDate: String,
    val paymentMethod: String,
    val status: String
)
