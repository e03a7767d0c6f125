/*
 * insertPayment is a suspend function, so it is called from a coroutine.
 */
package unnamed

import com.brinetix.easyhefz.data.flashcard.entity.SubscriptionPayment

/**
 * Subscription-payment data access as callers see it; ServiceHolder runs the insert on the database.
 */
interface SubscriptionPaymentDao {
    suspend fun insertPayment(payment: SubscriptionPayment)
}
