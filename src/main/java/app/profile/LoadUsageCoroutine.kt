/*
 * Builds the profile screen's usage figures from the database and the profile and publishes them
 * as one UsageState on the view model.
 */
package app.profile

import android.app.Application
import android.util.Log
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.Profile

internal class LoadUsageCoroutine(
    private val viewModel: ProfileViewModel,
    private val profile: Profile
) {

    suspend operator fun invoke() {

            try {
                val database = AppDatabase.getDatabase(viewModel.getApplication<Application>())
                val flashcardDao = database.flashcardDao
                val subscriptionDao = database.subscriptionDao
                val today = Flashcard.getCurrentDate()

                // Premium counts only when the plan id is neither 0 nor 1.
                val isPremium = profile.isPremium && profile.currentSubscriptionPlanId != 0 && profile.currentSubscriptionPlanId != 1

                var used = ""
                var remaining = "بی‌نهایت"
                var gateAlreadyShown = false

                // Non-premium users get today's flashcard count against a fixed daily allowance of
                // 10, so 12 created today gives used "12" and remaining "0"; premium users keep
                // the empty used text and the initial remaining text.
                if (!isPremium) {
                    val count = flashcardDao.getFlashcardCountForDate(today)
                    used = count.toString()
                    remaining = maxOf(0, 10 - count).toString()
                    gateAlreadyShown = true
                }

                val used2 = profile.AITxtFlashcardsUsed
                var limit2 = 10

                if (isPremium) {
                    try {
                        // A missing subscription row falls back to per-plan limits, and an unknown
                        // plan id gets 0.
                        val subscription = subscriptionDao.getSubscriptionById(profile.currentSubscriptionPlanId)
                        if (subscription != null) {
                            limit2 = subscription.maxAitxtflashcards
                        } else {
                            limit2 = when (profile.currentSubscriptionPlanId) {
                                2 -> 1000
                                3 -> 2000
                                4 -> 4000
                                else -> 0
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("ProfileViewModel", "Could not fetch subscription AI limit.", e)
                        limit2 = 0
                    }
                }

                // Shows a number unless limit2 is -1 or a premium plan 4 ended with limit 0, as
                // after a failed lookup; those cases show the initial remaining text.
                val remaining2 = if (limit2 != -1 && (!isPremium || profile.currentSubscriptionPlanId != 4 || limit2 != 0)) {
                    maxOf(0, limit2 - used2).toString()
                } else {
                    "بی‌نهایت"
                }

                    viewModel.usageState.value = UsageState(
                        flashcardsUsed = used,
                        flashcardLimit = remaining,
                        aiTxtFlashcardsUsed = used2.toString(),
                        aiTxtFlashcardLimit = remaining2,
                        gateAlreadyShown = gateAlreadyShown
                    )
            } catch (e: Exception) {
                // Any failure, including one from the DAOs, leaves usageState unchanged.
                e.printStackTrace()
            }

    }
}
