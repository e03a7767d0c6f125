package app.helpers

import android.app.Application
import android.content.Context
import app.flashcard.dao.ProfileDao
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import retrofit2.HttpException

/**
 * Repository form: the local profile table together with the backend client, handed to the view
 * models that read or write the signed-in user's profile (login saves it through profileDao).
 * Review form: the database and the review's own preferences (the ids marked reviewed today).
 */
class AlarmHelper {
    lateinit var profileDao: ProfileDao
    lateinit var apiService: ApiService
    var database: AppDatabase? = null
    var preferences: Any? = null

    constructor(profileDao: ProfileDao, apiService: ApiService) {
        this.profileDao = profileDao
        this.apiService = apiService
    }

    constructor(application: Application, database: AppDatabase) {
        this.database = database
        preferences = application.getSharedPreferences("review_progress", Context.MODE_PRIVATE)
    }

    /** Writes the card with its review fields as they stand now. */
    suspend fun saveReview(card: Flashcard) {
        database!!.flashcardDao.updateFlashcard(card)
    }

    /**
     * Reads the signed-in user's profile from the server (api/user/profile) into the stored
     * profile: name, e-mail, plan, premium flag, expiry and usage counts. A failed request throws.
     */
    suspend fun fetchProfile() {
        val response = apiService.getProfile()
        val remote = response.body()
        if (!response.isSuccessful || remote == null) throw HttpException(response)
        val local = profileDao.getProfile() ?: return
        profileDao.updateProfile(
            local.copy(
                username = remote.username,
                email = remote.email,
                currentSubscriptionPlanId = remote.subscriptionPlanId,
                isPremium = remote.isPremium,
                subscriptionExpiryDate = remote.subscriptionExpiryDate,
                AITxtFlashcardsUsed = remote.AITxtFlashcardsUsed,
                AITtsUsed = remote.AITtsUsed,
                AISttUsed = remote.AISttUsed,
                dictionaryMediaDownloadsUsed = remote.dictionaryMediaDownloadsUsed
            )
        )
    }

    /** Counts one more dictionary media download on the stored profile; without a profile it does nothing. */
    suspend fun recordProfileUsage() {
        val local = profileDao.getProfile() ?: return
        profileDao.updateProfile(local.copy(dictionaryMediaDownloadsUsed = local.dictionaryMediaDownloadsUsed + 1))
    }
}
