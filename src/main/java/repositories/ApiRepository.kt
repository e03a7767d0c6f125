/*
 * Reads a stored subscription plan by id from the local database through the DAO.
 */
package repositories

import app.flashcard.dao.SubscriptionDao
import com.brinetix.easyhefz.data.flashcard.entity.Subscription

/**
 * The word detail screen's subscription source: the stored plans, read to know the user's media
 * download limit. The screen hands the DAO in by field assignment.
 */
class ApiRepository {
    /**
     * Calling fetchSubscription before the screen assigns the DAO throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionDao: SubscriptionDao

    /** The stored plan with this id, or null when it is not stored. */
    suspend fun fetchSubscription(planId: Int): Subscription? = subscriptionDao.getSubscriptionById(planId)
}
