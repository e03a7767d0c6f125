/*
 * Declares the two suspending subscription-plan calls: a lookup by id that may find nothing, and a
 * bulk write.
 */
package app.flashcard.dao

import com.brinetix.easyhefz.data.flashcard.entity.Subscription

/**
 * Subscription-plan data access as callers see it; SubscriptionDao_Impl runs each call on the
 * database.
 */
interface SubscriptionDao {
    suspend fun getSubscriptionById(subscriptionId: Int): Subscription?

    suspend fun replaceAll(subscriptions: List<Subscription>)
}
