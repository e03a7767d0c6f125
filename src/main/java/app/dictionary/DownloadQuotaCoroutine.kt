/*
 * Checks the media download quota before playing a word's audio. The stored profile and its
 * subscription plan are loaded, and downloads used are compared with the plan's limit. Only a
 * successful quota increment leads to playback and a usage record, and every other outcome shows a
 * toast. DownloadQuotaCoroutine wraps the check so it can be launched as a coroutine body.
 */
package app.dictionary

import com.brinetix.easyhefz.dic.WordDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WordDetailFragment.checkDownloadQuota(fragment: WordDetailFragment, url: String) {
    try {
        WordDetailFragment.setSubmitEnabled(fragment, true)
        val currentProfile = fragment.profileRepository.profileDao.getProfile()
        // A null profile skips the fetch and leaves plan null, so both cases fall through to the
        // same error toast.
        val plan = currentProfile?.let { profile ->
            withContext(Dispatchers.IO) {
                fragment.subscriptionRepository.fetchSubscription(profile.currentSubscriptionPlanId)
            }
        }

        if (currentProfile != null && plan != null) {
            val used = currentProfile.dictionaryMediaDownloadsUsed
            val limit = plan.maxDictionaryMediaDownloads

            // The comparison is strict: with 4 used and a limit of 5 the download goes ahead, but
            // with 5 used it is refused.
            if (used < limit) {
                val result = fragment.storeRepository.incrementMediaDownloadQuota()
                // The increment returns a Result, and a failure whose exception has no message
                // falls back to the fixed toast text.
                if (result.isFailure) {
                    val errorMsg = result.exceptionOrNull()?.message
                        ?: "\u0633\u0647\u0645\u06cc\u0647 \u0634\u0645\u0627 \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a."
                    fragment.showToast(errorMsg)
                } else {
                    fragment.playAudio(url, "description")
                    fragment.profileRepository.recordProfileUsage()
                }
            } else {
                fragment.showToast("\u0633\u0647\u0645\u06cc\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0645\u062f\u06cc\u0627 \u0634\u0645\u0627 \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a.")
            }
        } else {
            fragment.showToast("\u062e\u0637\u0627: \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u06cc\u0627 \u067e\u0644\u0646 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.")
            WordDetailFragment.setSubmitEnabled(fragment, false)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        fragment.showToast("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0631\u0633\u06cc \u0633\u0647\u0645\u06cc\u0647: ${e.message}")
    } finally {
        // This runs on every exit, caught exceptions included, so the true passed at the start
        // never outlasts the check.
        WordDetailFragment.setSubmitEnabled(fragment, false)
    }
}

/** The media button launches the quota check and the playback as a coroutine body. */
class DownloadQuotaCoroutine(private val fragment: WordDetailFragment, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.checkDownloadQuota(fragment, url)
}
