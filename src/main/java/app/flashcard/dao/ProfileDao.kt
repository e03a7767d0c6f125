/*
 * Declares the suspend profile calls that ProfileDao_Impl carries out; activateSubscription takes
 * plain values, so it needs no Profile object.
 */
package app.flashcard.dao

import com.brinetix.easyhefz.data.flashcard.entity.Profile

/**
 * Profile data access as callers see it; ProfileDao_Impl runs each call on the database.
 */
interface ProfileDao {
    suspend fun insertProfile(profile: Profile): Long

    suspend fun getProfile(): Profile?

    suspend fun updateProfile(profile: Profile)

    suspend fun activateSubscription(planId: Int, profileId: Int, expiryDate: String, purchaseDate: String)

    suspend fun deleteAll()
}
