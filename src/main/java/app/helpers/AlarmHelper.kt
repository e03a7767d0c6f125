package app.helpers

import app.flashcard.dao.ProfileDao
import com.brinetix.easyhefz.api.ApiService
import retrofit2.HttpException

/**
 * Repository form: the local profile table together with the backend client, handed to the view
 * models that read or write the signed-in user's profile (login saves it through profileDao).
 */
class AlarmHelper(val profileDao: ProfileDao, val apiService: ApiService) {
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
}
