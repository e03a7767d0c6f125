package flashcards.limit

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Class to check if the user has reached the flashcard limit per day.
 * */
class FlashcardLimitCheck(private val repository: HomeViewModel) {
    /**
     * Returns true when the user may add another flashcard today; any failure reading the profile
     * or count also yields true, so errors never block adding.
     */
    suspend fun isBelowLimit(): Boolean {
        return try {
            val profile = repository.database.getProfileDao().getProfile()
            // Users without premium are treated as being on plan 1
            val subscriptionPlan =
                if (profile?.isPremium == true) profile.currentSubscriptionPlanId else 1
            // Every plan other than 1 has no daily limit.
            val allowedFlashcards = when (subscriptionPlan) {
                1 -> {
                    val currentDate = Flashcard.getCurrentDate()

                    val count = repository.database.getFlashcardDao().getFlashcardCountForDate(currentDate)

                    // Plan 1 allows 10 per day: with 9 counted it is true, and with 10 it is
                    // false.
                    count < 10 // Daily limit on plan 1
                }

                else -> true
            }

            allowedFlashcards
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /** Whether the cards added today reached limit, posted to the view model's limitReached. */
    fun checkCardLimitReached(limit: Int) {
        repository.viewModelScope.launch(Dispatchers.IO) {
            val count = repository.database.getFlashcardDao().getFlashcardCountForDate(Flashcard.getCurrentDate())
            repository.limitReached.postValue(count >= limit)
        }
    }

    companion object {
        const val DAILY_LIMIT = 10
    }
}
